/*
 * Declares the checks a playback filter must answer; accepts defaults to true for every request,
 * and every other method must be implemented.
 */
package unnamed;

public interface PlaybackFilter {
    int getPriority();

    default boolean accepts(Request request) {
        return true;
    }

    boolean isSupported(Request request);

    void submit(Cancellable cancellable, long value, Payload payload, int index, boolean flag);

    boolean matches(Payload payload, Cancellable cancellable);

    boolean isReady(Cancellable cancellable);
}
