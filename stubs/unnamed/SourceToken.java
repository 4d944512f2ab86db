// Stand-in for the token a parser factory is built from.
package unnamed;

public final class SourceToken {
}
