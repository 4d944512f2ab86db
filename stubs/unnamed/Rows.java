// Stand-in for Compose's rowMeasurePolicy.
package unnamed;

public final class Rows {
    /**
     * Builds a new policy on each call, where Compose remembers it.
     */
    public static RowMeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new RowMeasurePolicy(arrangement, alignment);
    }
}
