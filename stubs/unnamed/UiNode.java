// Stand-in for Compose's LayoutNode: a node of the screen tree with a role, a text, values and handlers.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Function;
import kotlin.jvm.functions.Function0;

public final class UiNode {
    public String role, text;
    public final Map<String, Object> props = new LinkedHashMap<>();
    public final List<UiNode> children = new ArrayList<>();
    public Object measurePolicy, modifier, locals;
    public int keyHash;

    public UiNode(String role) {
        this.role = role;
    }

    /** The first node showing t, or its nearest clickable ancestor; null if none. */
    public UiNode find(String t) {
        if (t.equals(text)) {
            return this;
        }
        for (UiNode c : children) {
            UiNode f = c.find(t);
            if (f != null) {
                return f.props.containsKey("onClick") || !props.containsKey("onClick") ? f : this;
            }
        }
        return null;
    }

    public void click() {
        ((Function0) props.get("onClick")).invoke();
    }

    /** One line per node, indented: role, "text", values, [clickable] or [handler]. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        dump(sb, "");
        return sb.toString();
    }

    private void dump(StringBuilder sb, String indent) {
        sb.append(indent).append(role).append(text == null ? "" : " \"" + text + '"');
        props.forEach((k, v) -> sb.append(v instanceof Function ? " [" + (k.equals("onClick") ? "clickable" : k) + "]" : " " + k + "=" + v));
        sb.append('\n');
        children.forEach(c -> c.dump(sb, indent + "  "));
    }
}
