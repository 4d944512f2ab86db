// Stand-in for the hash step generated equals/hashCode code inlines: (acc + hash(v)) * mul.
package unnamed;

public final class HashUtils {
    public static int combine(int acc, int mul, Object value) {
        return (acc + value.hashCode()) * mul;
    }

    public static int combine(int acc, int mul, long value) {
        return (acc + Long.hashCode(value)) * mul;
    }
}
