package unnamed;

public interface PlaybackFilter {
    int getPriority();

    /**
     * Accepts everything unless an implementation overrides it.
     */
    default boolean accepts(Request song) {
        return true;
    }

    boolean isSupported(Request unsignedBytes);

    void submit(Cancellable playable, long l, Payload timestamped, int i, boolean bl);

    boolean matches(Payload timestamped, Cancellable playable);

    boolean isReady(Cancellable playable);
}
