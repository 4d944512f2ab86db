/*
 * Singleton event; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class SelectionApplied extends MixerEvent {
    public static final SelectionApplied INSTANCE = new SelectionApplied();

    private SelectionApplied() {
    }
}
