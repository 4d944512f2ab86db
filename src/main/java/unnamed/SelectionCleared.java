/*
 * Singleton event; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class SelectionCleared extends MixerEvent {
    public static final SelectionCleared INSTANCE = new SelectionCleared();

    private SelectionCleared() {
    }
}
