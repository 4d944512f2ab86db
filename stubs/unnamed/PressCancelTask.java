// Stand-in for Compose foundation's suspend lambda emitting PressInteraction.Cancel(press).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PressCancelTask implements Function2<Object, Object, Object> {
    public final PressableNode node;
    public final PressRecord press;
    /** 0 = key press, 1 = pointer press. */
    public final int kind;

    public PressCancelTask(PressableNode node, PressRecord press, Continuation continuation, int kind) {
        this.node = node;
        this.press = press;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        press.cancelled = true;
        node.interactionSource.add(press);
        return Unit.INSTANCE;
    }
}
