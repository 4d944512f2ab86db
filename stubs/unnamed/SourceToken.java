// Stand-in for the token a parser factory is built from (library unidentified).
package unnamed;

public final class SourceToken {
}
