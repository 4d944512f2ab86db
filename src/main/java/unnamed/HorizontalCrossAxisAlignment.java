/*
 * Adapts a horizontal alignment into a cross-axis aligner, delegating alignment to it and deriving
 * equality, hash and string from it.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment extends CrossAxisAligner {
    public final HorizontalAlignment horizontal;

    public HorizontalCrossAxisAlignment(BiasedHorizontal horizontal) {
        this.horizontal = horizontal;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.horizontal, ((HorizontalCrossAxisAlignment) obj).horizontal);
    }

    /**
     * Passes the two sizes to the wrapped alignment in swapped order, second argument first.
     */
    @Override // unnamed.CrossAxisAligner
    public final int align(int i, int i2, Direction direction) {
        return this.horizontal.align(i2, i, direction);
    }

    public final int hashCode() {
        return this.horizontal.hashCode();
    }

    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ')';
    }
}
