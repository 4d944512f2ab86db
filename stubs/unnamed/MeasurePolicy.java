// Stand-in for Compose's MeasurePolicy: records the layout kind (the node's role) and its arguments.
package unnamed;

public class MeasurePolicy {
    public final String kind;
    public final Object[] args;

    public MeasurePolicy(String kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public String toString() {
        return kind;
    }
}
