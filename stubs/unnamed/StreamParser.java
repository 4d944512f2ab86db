// Stand-in for media3 TsExtractor(mode, timestampAdjuster, payloadReaderFactory, ...).
package unnamed;

public final class StreamParser implements Parser {
    public final int mode;
    public final StreamConfig config;
    public final OffsetClock clock;
    public final ReaderFactory readerFactory;

    public StreamParser(int mode, StreamConfig config, OffsetClock clock, ReaderFactory readerFactory) {
        this.mode = mode;
        this.config = config;
        this.clock = clock;
        this.readerFactory = readerFactory;
    }
}
