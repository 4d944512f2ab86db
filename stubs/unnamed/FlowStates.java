// Stand-in for Compose's StateFlow.collectAsState: collects on the main looper and recomposes on each value.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowStates {
    public static State collectAsState(StateFlow flow, Composer composer) {
        // Unlike Compose, a new flow never restarts collection, and values compare by identity
        // rather than equality.
        Object[] holder = (Object[]) ComposeSupport.remember(composer, () -> {
            Object[] h = {flow.getValue()};
            Function2 collect = (scope, cont) -> flow.collect((value, k) -> {
                if (h[0] != value) {
                    h[0] = value;
                    composer.invalidate();
                }
                return Unit.INSTANCE;
            }, (Continuation) cont);
            if (composer.scope != null) {
                BuildersKt.launch(composer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collect);
            }
            return h;
        });
        return () -> holder[0];
    }
}
