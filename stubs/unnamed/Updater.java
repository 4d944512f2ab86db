// Stand-in for Compose's Updater: writes values into the current node.
package unnamed;

public final class Updater {
    public static void set(NodeSetter setter, Composer composer, Object value) {
        setter.apply(composer.currentNode(), value);
    }

    /** Runs only when the node was just created. */
    public static void init(Composer composer, NodeInitializer init) {
        if (composer.inserting) {
            init.apply(composer.currentNode());
        }
    }
}
