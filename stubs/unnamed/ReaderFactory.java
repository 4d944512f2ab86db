// Stand-in for media3 DefaultTsPayloadReaderFactory.
package unnamed;

/**
 * Creates no payload readers; it only keeps the options.
 */
public final class ReaderFactory {
    public final ReaderOptions options;

    public ReaderFactory(ReaderOptions options) {
        this.options = options;
    }
}
