// Stand-in for a media3 extractor that reads a stream header.
package unnamed;

public final class StreamHeaderParser implements Parser {
}
