// Stand-in for Compose foundation's suspend lambda emitting PressInteraction.Cancel(press).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PressCancelTask implements Function2<Object, Object, Object> {
    final PressableNode node;
    final PressRecord press;

    public PressCancelTask(PressableNode node, PressRecord press, Continuation continuation, int kind) {
        this.node = node;
        this.press = press;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Adds the press itself, marked cancelled, instead of emitting a new Cancel interaction.
        press.cancelled = true;
        node.interactionSource.add(press);
        return Unit.INSTANCE;
    }
}
