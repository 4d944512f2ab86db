/*
 * Wraps a finite animation spec together with a fixed offset. vectorize converts the delegate
 * first and wraps the result with offsetUs. Equality and hashing use both the offset and the
 * delegate.
 */
package unnamed;

public final class StartDelayAnimationSpec implements AnimationSpec {
    public final AnimationSpec delegate;
    public final long offsetUs;

    public StartDelayAnimationSpec(FiniteAnimationSpec delegate, long offsetUs) {
        this.delegate = delegate;
        this.offsetUs = offsetUs;
    }

    @Override
    public final VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
        VectorizedAnimationSpec vectorized = delegate.vectorize(converter);
        return new StartDelayVectorizedSpec(vectorized, offsetUs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StartDelayAnimationSpec)) {
            return false;
        }
        StartDelayAnimationSpec other = (StartDelayAnimationSpec) obj;
        return other.offsetUs == offsetUs && kotlin.jvm.internal.Intrinsics.areEqual(other.delegate, delegate);
    }

    @Override
    public final int hashCode() {
        // The hash is the delegate's hash times 31 plus the offset's hash: a delegate hash of 5
        // with offset 0 gives 155.
        int delegateHash = delegate.hashCode() * 31;
        return Long.hashCode(offsetUs) + delegateHash;
    }
}
