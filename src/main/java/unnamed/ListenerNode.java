package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** flow.onEach(action); the int is an unused mask. */
public final class ListenerNode implements Flow {
    public final Flow flow;

    public ListenerNode(Flow source, Function2 action, int mask) {
        this.flow = FlowKt.onEach(source, action);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
