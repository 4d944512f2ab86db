// Stand-in for Compose's columnMeasurePolicy.
package unnamed;

public final class Columns {
    /**
     * Always builds a new policy; Compose reuses a shared default for Top and Start and remembers
     * any other.
     */
    public static ColumnMeasurePolicy columnMeasurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }
}
