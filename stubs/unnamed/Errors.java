// Stand-in for Kotlin/Compose throw helpers (InlineClassHelper).
package unnamed;

public final class Errors {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
