/*
 * Singleton event; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class SelectionRestored extends MixerEvent {
    public static final SelectionRestored INSTANCE = new SelectionRestored();

    private SelectionRestored() {
    }
}
