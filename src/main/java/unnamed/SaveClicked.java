/*
 * Singleton save event; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class SaveClicked extends MixerEvent {
    public static final SaveClicked INSTANCE = new SaveClicked();

    private SaveClicked() {
    }
}
