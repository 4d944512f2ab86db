// Stand-in for Compose's MeasurePolicy: its kind (Column, Row, Box) is the role of the node it lays out.
package unnamed;

public class MeasurePolicy {
    public final String kind;

    public MeasurePolicy(String kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind;
    }
}
