// Stand-in for Compose's Constraints: max width (high int), max height (low int); MAX_VALUE = unbounded.
package unnamed;

public final class ConstraintsUtil {
    public static long of(int maxWidth, int maxHeight) {
        return (long) maxWidth << 32 | (maxHeight & 0xFFFFFFFFL);
    }

    public static int maxWidth(long constraints) {
        return (int) (constraints >> 32);
    }

    public static int maxHeight(long constraints) {
        return (int) constraints;
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != Integer.MAX_VALUE;
    }
}
