/*
 * Singleton skip event; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class SkipClicked extends MixerEvent {
    public static final SkipClicked INSTANCE = new SkipClicked();

    private SkipClicked() {
    }
}
