// Stand-in for Compose's ColumnMeasurePolicy.
package unnamed;

public final class ColumnMeasurePolicy extends MeasurePolicy {
    /**
     * Ignores both arguments; Compose's policy uses them to place the children.
     */
    public ColumnMeasurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment) {
        super("Column");
    }
}
