package unnamed;

/**
 * Wraps another animation spec and shifts it by offsetUs.
 */
public final class OffsetExtractorFactory implements AnimationSpec {
    public final AnimationSpec delegate;
    public final long offsetUs;

    public OffsetExtractorFactory(FiniteAnimationSpec delegate, long offsetUs) {
        this.delegate = delegate;
        this.offsetUs = offsetUs;
    }

    @Override
    public final VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
        VectorizedAnimationSpec vectorized = delegate.vectorize(converter);
        // Every vectorized spec from the delegate is wrapped with the same offsetUs.
        return new StartDelayVectorizedSpec(vectorized, offsetUs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OffsetExtractorFactory)) {
            return false;
        }
        OffsetExtractorFactory offsetExtractorFactory = (OffsetExtractorFactory) obj;
        return offsetExtractorFactory.offsetUs == offsetUs && kotlin.jvm.internal.Intrinsics.areEqual(offsetExtractorFactory.delegate, delegate);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields that equals compares, so equal instances hash alike.
        int delegateHash = delegate.hashCode() * 31;
        return Long.hashCode(offsetUs) + delegateHash;
    }
}
