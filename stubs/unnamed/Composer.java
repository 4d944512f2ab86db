// Stand-in for Compose's Composer: a tree of groups holding remembered slots and UiNodes; draws nothing.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class Composer {
    /** A replace or node group: key, remembered slots, child groups. */
    static final class Group {
        final int key;
        final boolean isNode;
        UiNode node;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();

        Group(int key, boolean isNode) {
            this.key = key;
            this.isNode = isNode;
        }
    }

    record Frame(Group group, int slot, int child, boolean inserting, long hash, UiNode parentNode) {
    }

    public boolean inserting;
    public long compoundKeyHash;
    public CompositionLocalMap locals = new CompositionLocalMap(java.util.Map.of());
    public Runnable invalidate = () -> { };
    public CoroutineScope scope;
    public final UiNode root = new UiNode("Root");
    final Group rootGroup = new Group(0, false);
    final ArrayDeque<Frame> stack = new ArrayDeque<>();
    Group group;
    int slot, child;
    UiNode parentNode;
    boolean composed;

    /** One pass from the root: a group with the same key at the same place keeps its slots. */
    public void compose(Function2 content) {
        // Unlike Compose, which reruns only invalidated scopes, each pass reruns the whole content
        // from the root and rebuilds the node tree's children.
        stack.clear();
        group = rootGroup;
        slot = child = 0;
        compoundKeyHash = 0;
        parentNode = root;
        root.children.clear();
        inserting = !composed;
        composed = true;
        content.invoke(this, 0);
        trim();
        if (!stack.isEmpty()) {
            throw new IllegalStateException("groups left open");
        }
    }

    public void invalidate() {
        invalidate.run();
    }

    private void start(int key, boolean node) {
        stack.push(new Frame(group, slot, child, inserting, compoundKeyHash, parentNode));
        Group g = !inserting && child < group.children.size() ? group.children.get(child) : null;
        if (g == null || g.key != key || g.isNode != node) {
            g = new Group(key, node);
            if (child < group.children.size()) {
                group.children.set(child, g);
            } else {
                group.children.add(g);
            }
            inserting = true;
        }
        group = g;
        slot = child = 0;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    public void startReplaceGroup(int key) {
        start(key, false);
    }

    public void startReusableNode() {
        start(125, true);
    }

    public void createNode(NodeFactory factory) {
        group.node = factory.create();
        useNode();
    }

    public void useNode() {
        group.node.children.clear();
        parentNode.children.add(group.node);
        parentNode = group.node;
    }

    public UiNode currentNode() {
        return parentNode;
    }

    /** Closes the current group; slots and groups not visited are dropped. */
    public void end(boolean node) {
        if (group.isNode != node) {
            throw new IllegalStateException("end(" + node + ") on group " + group.key);
        }
        trim();
        Frame f = stack.pop();
        group = f.group();
        slot = f.slot();
        child = f.child() + 1;
        inserting = f.inserting();
        compoundKeyHash = f.hash();
        parentNode = f.parentNode();
    }

    private void trim() {
        group.slots.subList(slot, group.slots.size()).clear();
        group.children.subList(child, group.children.size()).clear();
    }

    public Object rememberedValue() {
        if (slot == group.slots.size()) {
            group.slots.add(Composers.EMPTY);
        }
        return group.slots.get(slot++);
    }

    public void updateRememberedValue(Object value) {
        group.slots.set(slot - 1, value);
    }

    /** Takes one slot: true when value differs from the one stored there last time. */
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == Composers.EMPTY || !Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /** Nothing is skipped here: every body runs on every pass. */
    public boolean shouldExecute(int force, boolean paramsChanged) {
        // Always true, unlike Compose, which skips a body whose parameters are unchanged.
        return true;
    }

    /** Never reached: shouldExecute lets every body run. */
    public void skipToGroupEnd() {
        // Compose jumps past the group's content here; this stub throws.
        throw new UnsupportedOperationException("nothing is skipped");
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return locals;
    }
}
