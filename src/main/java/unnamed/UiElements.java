/*
 * Emits nodes into a Composer through ComposeSupport and resolves strings through the Android
 * Context held in the composer's composition locals. A label may be a string resource id or
 * literal text, and clicks are Function0 values. Each container these helpers open is closed with
 * c.end(true) after its children.
 */
package unnamed;

import android.content.Context;
import com.tordevia.ambio.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The mode tabs, string lookups and the small controls the screen is built from. */
public final class UiElements {
    /** A tab per mode; a click hands the mode to onSelect. */
    public static void modeSelector(AppMode mode, Function1 onSelect, Modifier modifier, Composer c, int changed) {
        ComposeSupport.open(c, "TabRow", null);
        // Each tab is marked selected by comparing the current mode with its own, so for TIMER or
        // AMBIENT exactly one tab is selected.
        tab(c, R.string.mode_timer, mode == AppMode.TIMER, () -> onSelect.invoke(AppMode.TIMER));
        tab(c, R.string.mode_ambient, mode == AppMode.AMBIENT, () -> onSelect.invoke(AppMode.AMBIENT));
        c.end(true);
    }

    public static String stringResource(int id, Composer c) {
        return context(c).getString(id);
    }

    public static String formattedString(int id, Object[] args, Composer c) {
        return context(c).getString(id, args);
    }

    static Context context(Composer c) {
        // The Context is looked up by its class, and stringResource and formattedString both
        // depend on it being installed there.
        return (Context) c.getCurrentCompositionLocalMap().get(Context.class);
    }

    static Function0 on(Function1 onAction, Object event) {
        // The event is captured when the lambda is built, so every click sends that same object.
        return () -> onAction.invoke(event);
    }

    static void tab(Composer c, Object text, boolean selected, Function0 onClick) {
        ComposeSupport.leaf(c, "Tab", label(c, text), "selected", selected, "onClick", onClick);
    }

    static void button(Composer c, Object text, Function0 onClick) {
        ComposeSupport.leaf(c, "Button", label(c, text), "onClick", onClick);
    }

    static Object label(Composer c, Object text) {
        // An Integer is taken as a resource id, so R.string.mode_timer becomes its text; anything
        // else, such as stepper's "−", is shown unchanged.
        return text instanceof Integer ? stringResource((Integer) text, c) : text;
    }

    static void text(Composer c, Object text) {
        ComposeSupport.leaf(c, "Text", text);
    }

    static void slider(Composer c, Object text, float value, Function1 onValueChange) {
        ComposeSupport.leaf(c, "Slider", text, "value", value, "onValueChange", onValueChange);
    }

    /** A row showing text with − and + buttons that send less and more. */
    static void stepper(Composer c, String text, Function0 less, Function0 more) {
        ComposeSupport.open(c, "Row", text);
        button(c, "−", less);
        button(c, "+", more);
        c.end(true);
    }
}
