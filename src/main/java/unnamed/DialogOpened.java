/*
 * Stateless event asking to open the sound picker; the single INSTANCE is reused.
 */
package unnamed;

public final class DialogOpened extends MixerEvent {
    public static final DialogOpened INSTANCE = new DialogOpened();

    private DialogOpened() {
    }
}
