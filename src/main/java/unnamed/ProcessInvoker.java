package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProcessInvoker implements Function2 {
    public final boolean retain;
    public final Function1 callback;
    public final Modifier holder;
    public final boolean strict;
    public final StyleSpec policy;
    public final int flags;

    public ProcessInvoker(boolean offerRoute, Function1 onItemProvider, Modifier listener, boolean attachMedia, StyleSpec throwExceptionOnError, int routeType) {
        this.retain = offerRoute;
        this.callback = onItemProvider;
        this.holder = listener;
        this.strict = attachMedia;
        this.policy = throwExceptionOnError;
        this.flags = routeType;
    }

    /**
     * playableObject must be a Composer. Always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object playableObject, Object attemptsObject) {
        Composer context = (Composer) playableObject;
        // Bit 1 is always ORed in, whatever flags were given: 6 becomes 7, and 7 stays 7.
        int curState = Flags.update(this.flags | 1);
        SwitchContent.render(this.retain, this.callback, this.holder, this.strict, this.policy, context, curState);
        return Unit.INSTANCE;
    }
}
