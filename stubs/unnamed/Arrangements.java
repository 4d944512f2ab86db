// Stand-in for Compose's Arrangement constants.
package unnamed;

public final class Arrangements {
    public static final VerticalArrangement TOP = VerticalArrangement.TOP, CENTER = VerticalArrangement.CENTER;
    public static final Object START = "Start";
}
