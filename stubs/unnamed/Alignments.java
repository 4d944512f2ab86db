// Stand-in for Compose's Alignment constants and the BoxScope instance.
package unnamed;

public final class Alignments {
    public static final HorizontalAlignment CENTER_HORIZONTALLY = new BiasedHorizontal(0f);
    public static final Object CENTER = "Center", CENTER_VERTICALLY = "CenterVertically", TOP_CENTER = "TopCenter";
    public static final Alignments BOX_SCOPE = new Alignments();

    public Modifier align(Modifier modifier, Object alignment) {
        return modifier;
    }
}
