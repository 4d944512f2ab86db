// Stand-in for Compose's EnterTransition/ExitTransition and fadeIn, expandVertically, fadeOut, shrinkVertically.
package unnamed;

public final class Transitions {
    public static final Transitions NONE = new Transitions();

    /**
     * Keeps only this side, while Compose merges both transitions' parts.
     */
    public Transitions plus(Transitions other) {
        return this;
    }

    public static Transitions fadeIn(AnimationSpec spec, int defaults) {
        return NONE;
    }

    public static Transitions expandVertically(AnimationSpec spec, int defaults) {
        return NONE;
    }

    public static Transitions fadeOut(AnimationSpec spec, int defaults) {
        return NONE;
    }

    public static Transitions shrinkVertically(AnimationSpec spec, int defaults) {
        return NONE;
    }
}
