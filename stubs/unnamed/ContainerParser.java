// Stand-in for media3 container extractor (guess).
package unnamed;

public final class ContainerParser implements Parser {
}
