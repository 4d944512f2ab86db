// Stand-in for Compose's padding, tween and AnimatedVisibility.
package unnamed;

public final class Layouts {
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    /** defaults is a mask of the parameters left at their defaults, not a delay. */
    public static FiniteAnimationSpec tween(int durationMillis, int defaults, Object easing) {
        return converter -> null;
    }

    /** Visible content shows at once inside an AnimatedVisibility node; hidden content leaves an empty group. */
    public static void animatedVisibility(boolean visible, Modifier modifier, Transitions enter, Transitions exit,
                                          String label, ComposableLambda content, Composer composer, int changed) {
        composer.startReplaceGroup(visible ? 1 : 0);
        if (visible) {
            ComposeSupport.open(composer, "AnimatedVisibility", label);
            content.invoke(null, composer, 0);
            composer.end(true);
        }
        composer.end(false);
    }
}
