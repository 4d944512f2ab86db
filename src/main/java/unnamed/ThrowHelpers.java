/*
 * Combines static helpers that always throw with small instance behaviours for four interfaces.
 * Each helper builds its message by appending the prefix and then its values in argument order,
 * and none returns normally. The instance methods ignore variant, except createParsers, which uses
 * it to pick a one-element Parser array.
 */
package unnamed;

public final class ThrowHelpers implements ParserFactory, DoubleTransform, ItemConsumer, ListenerEvent {
    public final int variant;

    public ThrowHelpers(SourceToken token) {
        // The token is ignored. This constructor always sets variant 12, which createParsers
        // handles in its default branch, yielding a DefaultParser.
        this.variant = 12;
    }

    public ThrowHelpers(int variant) {
        this.variant = variant;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalArgumentValue(Object value) {
        // With a null value, value.toString() throws NullPointerException before the
        // IllegalArgumentException is built.
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStateSuffixed(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithLong(String prefix, long value, Object field) {
        // Example: prefix "size=", value 4 and field "B" give the message "size=4B"; no separators
        // are added between the parts.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(field).toString());
    }

    public static void throwIllegalStateWithTwoValues(String prefix, Object target, Object name) {
        throw new IllegalStateException(new StringBuilder(prefix).append(target).append(name).toString());
    }

    public static void throwIllegalStateWithThreeValues(String prefix, Object target, Object name, Object value) {
        throw new IllegalStateException(new StringBuilder(prefix).append(target).append(name).append(value).toString());
    }

    public static void throwIllegalArgumentWithFourValues(String prefix, Object target, Object name, Object level, Object message) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(target).append(name).append(level).append(message).toString());
    }

    public static void throwRuntimeWithCause(String prefix, Object name, Throwable throwable) {
        // The cause is kept, so its stack trace stays attached to the RuntimeException.
        throw new RuntimeException(new StringBuilder(prefix).append(name).toString(), throwable);
    }

    public static void throwIllegalStatePrefixed(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentWithTwoValues(String prefix, Object target, Object child) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(target).append(child).toString());
    }

    public static void throwIllegalArgumentPrefixed(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public double apply(double value) {
        // Identity transform: every input comes back unchanged.
        return value;
    }

    /**
     * Expects a ResourceEntry and releases its resource; any other type throws ClassCastException.
     */
    @Override
    public void accept(Object target) {
        ((ResourceEntry) target).resource.release();
    }

    @Override
    public Parser[] createParsers() {
        // Examples: 17 gives a StreamParser built from default configs, 3 a StreamHeaderParser, 2
        // a ContainerParser, and every other value, 12 included, a DefaultParser. Each call builds
        // new instances.
        switch (this.variant) {
            case 17: {
                return new Parser[] { new StreamParser(1, StreamConfigs.DEFAULT, new OffsetClock(0L), new ReaderFactory(ReaderOptions.DEFAULT)) };
            }
            
            case 3: {
                return new Parser[] { new StreamHeaderParser() };
            }
            
            case 2: {
                return new Parser[] { new ContainerParser() };
            }
            
            default: {
                return new Parser[] { new DefaultParser() };
            }
        }
    }

    /**
     * Wraps the flags in a new EventSet and passes it to the listener's onEvents; target must be a
     * PlayerEventListener.
     */
    @Override
    public void invoke(Object target, FlagSet entity) {
        ((PlayerEventListener) target).onEvents(new EventSet(entity));
    }
}
