// Stand-in for the payload reader factory's default options.
package unnamed;

public final class ReaderOptions {
    public static final ReaderOptions DEFAULT = new ReaderOptions();
}
