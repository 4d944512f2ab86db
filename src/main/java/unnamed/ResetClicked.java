/*
 * Singleton reset event; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class ResetClicked extends MixerEvent {
    public static final ResetClicked INSTANCE = new ResetClicked();

    private ResetClicked() {
    }
}
