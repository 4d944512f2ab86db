// Stand-in for Compose's materializeModifier.
package unnamed;

public final class ComposedModifiers {
    /**
     * Returns the modifier unchanged; Compose expands composed elements here.
     */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier;
    }
}
