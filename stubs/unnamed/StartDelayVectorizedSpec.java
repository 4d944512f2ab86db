// Stand-in for Compose's StartDelayVectorizedAnimationSpec.
package unnamed;

/**
 * Holds the pair; no delayed values are computed here.
 */
public final class StartDelayVectorizedSpec implements VectorizedAnimationSpec {
    public final VectorizedAnimationSpec delegate;
    public final long delay;

    public StartDelayVectorizedSpec(VectorizedAnimationSpec delegate, long delay) {
        this.delegate = delegate;
        this.delay = delay;
    }
}
