// Stand-in for a media3 container extractor.
package unnamed;

public final class ContainerParser implements Parser {
}
