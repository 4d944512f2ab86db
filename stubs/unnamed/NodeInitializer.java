// Stand-in for Compose's node initializer (ComposeUiNode.ApplyOnDeactivatedNodeAssertion).
package unnamed;

public interface NodeInitializer {
    void apply(UiNode node);
}
