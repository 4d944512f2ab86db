// Stand-in for media3 TsExtractor(mode, timestampAdjuster, payloadReaderFactory, ...).
package unnamed;

public final class StreamParser implements Parser {
    public final int mode;

    public StreamParser(int mode, StreamConfig config, OffsetClock clock, ReaderFactory readerFactory) {
        this.mode = mode;
    }
}
