// Stand-in for the extractor configuration defaults.
package unnamed;

public final class StreamConfigs {
    public static final StreamConfig DEFAULT = new StreamConfig();
}
