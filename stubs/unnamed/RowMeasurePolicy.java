// Stand-in for Compose's RowMeasurePolicy.
package unnamed;

public final class RowMeasurePolicy extends MeasurePolicy {
    public RowMeasurePolicy(Object arrangement, Object alignment) {
        super("Row");
    }
}
