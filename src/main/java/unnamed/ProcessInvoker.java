package unnamed;

public final class ProcessInvoker implements BinaryFunction {
    public final boolean retain;
    public final UnaryFunction callback;
    public final LayoutSpec holder;
    public final boolean strict;
    public final StyleSpec policy;
    public final int flags;

    public ProcessInvoker(boolean offerRoute, UnaryFunction onItemProvider, LayoutSpec listener, boolean attachMedia, StyleSpec throwExceptionOnError, int routeType) {
        this.retain = offerRoute;
        this.callback = onItemProvider;
        this.holder = listener;
        this.strict = attachMedia;
        this.policy = throwExceptionOnError;
        this.flags = routeType;
    }

    /**
     * playableObject must be a RenderContext. Always returns VoidResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object playableObject, Object attemptsObject) {
        RenderContext context = (RenderContext) playableObject;
        // Bit 1 is always ORed in, whatever flags were given: 6 becomes 7, and 7 stays 7.
        int curState = Flags.update(this.flags | 1);
        SwitchContent.render(this.retain, this.callback, this.holder, this.strict, this.policy, context, curState);
        return VoidResult.INSTANCE;
    }
}
