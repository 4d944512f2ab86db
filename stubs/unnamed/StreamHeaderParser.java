// Stand-in for media3 FlacExtractor-like stream header extractor (guess).
package unnamed;

public final class StreamHeaderParser implements Parser {
}
