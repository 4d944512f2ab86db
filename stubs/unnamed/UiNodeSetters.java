// Stand-in for Compose's ComposeUiNode companion: constructor and setters of a layout node.
package unnamed;

public final class UiNodeSetters {
    public static final NodeFactory CONSTRUCTOR = () -> new UiNode("Layout");
    /** The role follows the measure policy (Column, Row, Box), since a reused node may have held another. */
    public static final NodeSetter SET_MEASURE_POLICY = (n, v) -> {
        n.measurePolicy = v;
        n.role = String.valueOf(v);
        n.text = null;
        n.props.clear();
    };
    public static final NodeSetter SET_LOCALS = (n, v) -> n.locals = v;
    public static final NodeSetter SET_KEY_HASH = (n, v) -> n.keyHash = (Integer) v;
    public static final NodeSetter SET_MODIFIER = (n, v) -> n.modifier = v;
    public static final NodeInitializer INIT_NODE = n -> { };
}
