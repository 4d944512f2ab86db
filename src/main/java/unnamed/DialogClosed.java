/*
 * Stateless event marking that the dialog closed; the single INSTANCE is reused.
 */
package unnamed;

public final class DialogClosed extends MixerEvent {
    public static final DialogClosed INSTANCE = new DialogClosed();

    private DialogClosed() {
    }
}
