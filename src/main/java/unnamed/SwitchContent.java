package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A settings switch: a click hands the opposite of checked to onCheckedChange. */
public final class SwitchContent {
    public static void render(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, StyleSpec colors, Composer c, int changed) {
        ComposeSupport.leaf(c, "Switch", null, "checked", checked, "enabled", enabled, "onClick", (Function0) () -> onCheckedChange.invoke(!checked));
    }
}
