// Stand-in for Compose graphics ColorModel (packed: component count << 32 | id).
package unnamed;

public final class ColorModels {
    public static boolean isSame(long a, long b) {
        return a == b;
    }

    public static String describe(long model) {
        switch ((int) model) {
            case 0: return "Rgb";
            case 1: return "Xyz";
            case 2: return "Lab";
            case 3: return "Cmyk";
            default: return "Unknown";
        }
    }
}
