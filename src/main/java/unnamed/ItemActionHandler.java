/*
 * Zero-argument callback that forwards the shared DialogOpened event to the given action handler
 * and returns whatever that handler returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The sound grid's callback: opens the sound picker (DialogOpened). */
public final class ItemActionHandler implements Function0 {
    public final int kind;
    public final Function1 onAction;

    public ItemActionHandler(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public Object invoke() {
        return onAction.invoke(DialogOpened.INSTANCE);
    }
}
