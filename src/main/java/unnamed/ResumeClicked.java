/*
 * Singleton resume event; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class ResumeClicked extends MixerEvent {
    public static final ResumeClicked INSTANCE = new ResumeClicked();

    private ResumeClicked() {
    }
}
