// Stand-in for Compose's animateFloatAsState: the target is reached at once.
package unnamed;

public final class Animations {
    public static State animateFloatAsState(float target, AnimationSpec spec, Composer composer, int changed, int defaults) {
        return () -> target;
    }
}
