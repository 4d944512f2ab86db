/*
 * Clamps a value into min..max by taking the smaller of max and value, then the larger of that and
 * min; for example, clampInt(5, 0, 3) gives 3.
 */
package unnamed;

/** Clamps, as Kotlin's coerceIn. */
public final class Ranges {
    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
