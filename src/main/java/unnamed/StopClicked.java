/*
 * Singleton stop event; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class StopClicked extends MixerEvent {
    public static final StopClicked INSTANCE = new StopClicked();

    private StopClicked() {
    }
}
