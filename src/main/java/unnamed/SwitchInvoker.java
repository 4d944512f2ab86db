/*
 * Stores one switch's arguments so that the switch can be drawn again later from a composer alone.
 * invoke casts its first argument to Composer and never reads the second. It passes the stored
 * changed flags through Flags.update and then calls SwitchContent.render with the stored values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchInvoker implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final StyleSpec colors;
    /**
     * Flags captured at construction. Only these flags, never the changedObject passed to invoke,
     * feed the update.
     */
    public final int changed;

    public SwitchInvoker(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, StyleSpec colors, int changed) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
    }

    /**
     * composerObject must be a Composer. Always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Bit 1 is always ORed in, whatever flags were given: 6 becomes 7, and 7 stays 7.
        int updatedChanged = Flags.update(this.changed | 1);
        SwitchContent.render(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
