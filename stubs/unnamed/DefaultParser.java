// Stand-in for media3 extractor used by default (guess).
package unnamed;

public final class DefaultParser implements Parser {
}
