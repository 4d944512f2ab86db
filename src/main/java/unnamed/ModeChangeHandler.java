/*
 * Callback for the mode tabs: casts the chosen value to AppMode, wraps it in ModeSelected and
 * returns the action handler's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The mode tabs' callback: sends ModeSelected. */
public final class ModeChangeHandler implements Function1 {
    public final int kind;
    public final Function1 onAction;

    public ModeChangeHandler(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object mode) {
        return onAction.invoke(new ModeSelected((AppMode) mode));
    }
}
