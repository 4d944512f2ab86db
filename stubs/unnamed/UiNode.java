// Stand-in for Compose's LayoutNode: a node of the screen tree with a role, a text, values and handlers.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiNode {
    public String role, text;
    /** Values (value, checked, selected, ...) and handlers (onClick, onValueChange). */
    public final Map<String, Object> props = new LinkedHashMap<>();
    public final List<UiNode> children = new ArrayList<>();
    public Object measurePolicy, modifier, locals;
    public int keyHash;

    public UiNode(String role) {
        this.role = role;
    }

    /** The first node showing t, depth first, or its nearest clickable ancestor if it has no onClick; null if none. */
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

    public void setValue(Object value) {
        ((Function1) props.get("onValueChange")).invoke(value);
    }

    /** One line per node, indented by depth: role, "text", values, and [clickable] or [handler]. */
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
