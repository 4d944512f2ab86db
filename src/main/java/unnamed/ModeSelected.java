/*
 * Event carrying the mode the user picked on the mode tabs.
 */
package unnamed;

public final class ModeSelected extends MixerEvent {
    public final AppMode mode;

    public ModeSelected(AppMode mode) {
        this.mode = mode;
    }
}
