// Stand-in for Compose's size modifiers (fillMaxSize, fillMaxWidth, height).
package unnamed;

public final class Sizing {
    public static final Modifier FILL_MAX_SIZE = EmptyModifier.INSTANCE;

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return modifier;
    }

    public static Modifier height(Modifier modifier, float dp) {
        return modifier;
    }
}
