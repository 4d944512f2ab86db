// Stand-in for Compose's Composer: a tree of groups holding remembered slots and UiNodes; draws nothing.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class Composer {
    /** A replace group or a node group: its key, its remembered slots, its child groups. */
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

    /** The cursors of an enclosing group, restored by end(). */
    record Frame(Group group, int slot, int child, boolean inserting, long hash, UiNode parentNode) {
    }

    public boolean inserting;
    public long compoundKeyHash;
    public CompositionLocalMap locals = new CompositionLocalMap(java.util.Map.of());
    /** Asks the host to compose again (ComposeView posts it to the main looper). */
    public Runnable invalidate = () -> { };
    /** Scope of the effects (flow collection) of this composition. */
    public CoroutineScope scope;
    public final UiNode root = new UiNode("Root");
    final Group rootGroup = new Group(0, false);
    final ArrayDeque<Frame> stack = new ArrayDeque<>();
    Group group;
    int slot, child;
    UiNode parentNode;
    boolean composed;

    /** Runs one pass of content from the root: groups with the same key at the same place keep their slots. */
    public void compose(Function2 content) {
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

    /** Appends the group's node to the open node; its children are emitted again. */
    public void useNode() {
        group.node.children.clear();
        parentNode.children.add(group.node);
        parentNode = group.node;
    }

    /** The node of the innermost open node group. */
    public UiNode currentNode() {
        return parentNode;
    }

    /** Closes the current group (a node group when node is true); slots and groups not visited are dropped. */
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
        return true;
    }

    /** Keeps the rest of the group as it was, nodes included. */
    public void skipToGroupEnd() {
        slot = group.slots.size();
        for (Group g : group.children.subList(child, group.children.size())) {
            reattach(g);
        }
        child = group.children.size();
    }

    private void reattach(Group g) {
        if (g.isNode) {
            parentNode.children.add(g.node);
        } else {
            g.children.forEach(this::reattach);
        }
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return locals;
    }
}
