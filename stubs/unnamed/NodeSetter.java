// Stand-in for Compose's node setter lambdas (ComposeUiNode.Set*).
package unnamed;

public interface NodeSetter {
    void apply(UiNode node, Object value);
}
