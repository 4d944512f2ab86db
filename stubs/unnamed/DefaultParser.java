// Stand-in for the media3 extractor used by default.
package unnamed;

public final class DefaultParser implements Parser {
}
