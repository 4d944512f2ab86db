// Stand-in for Compose's remember, ComposableLambda factories, IconButton and node emission (ComposeNode).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComposeSupport {
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return new ComposableLambda(key, true, block);
    }

    /** The value kept in the next slot, computed by init on the first pass. */
    public static Object remember(Composer composer, Function0 init) {
        Object v = composer.rememberedValue();
        if (v == Composers.EMPTY) {
            v = init.invoke();
            composer.updateRememberedValue(v);
        }
        return v;
    }

    /** Opens a node group (close with end(true)), setting every value: a reused node may have shown another. */
    public static UiNode open(Composer composer, String role, Object text, Object... props) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(UiNodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        UiNode n = composer.currentNode();
        n.role = role;
        n.text = text == null ? null : String.valueOf(text);
        n.props.clear();
        for (int i = 0; i < props.length; i += 2) {
            n.props.put((String) props[i], props[i + 1]);
        }
        return n;
    }

    public static void leaf(Composer composer, String role, Object text, Object... props) {
        open(composer, role, text, props);
        composer.end(true);
    }

    /** Bit 2 of defaults means enabled takes its default, true. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
                                  ComposableLambda content, Composer composer, int changed, int defaults) {
        open(composer, "IconButton", null, "enabled", enabled || (defaults & 4) != 0, "onClick", onClick);
        content.invoke(composer, 0);
        composer.end(true);
    }
}
