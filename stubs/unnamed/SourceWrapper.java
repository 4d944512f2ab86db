// Stand-in for Hilt's SwitchingProvider: provides binding id from the source.
package unnamed;

public final class SourceWrapper {
    public final int id;
    public final ProviderSource source;

    public SourceWrapper(int id, ProviderSource source) {
        this.id = id;
        this.source = source;
    }

    public Object get() {
        return source.provide(id);
    }
}
