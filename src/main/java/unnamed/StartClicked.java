/*
 * Singleton start event; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class StartClicked extends MixerEvent {
    public static final StartClicked INSTANCE = new StartClicked();

    private StartClicked() {
    }
}
