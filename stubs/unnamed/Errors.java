// Stand-in for Kotlin/Compose throw helpers (InlineClassHelper, NoWhenBranchMatched).
package unnamed;

public final class Errors {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
