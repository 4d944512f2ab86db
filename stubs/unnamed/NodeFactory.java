// Stand-in for Compose's node factory (ComposeUiNode.Constructor).
package unnamed;

public interface NodeFactory {
    UiNode create();
}
