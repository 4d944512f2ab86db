/*
 * An event carrying a new break length in minutes.
 */
package unnamed;

public final class BreakDurationChanged extends MixerEvent {
    public final int minutes;

    public BreakDurationChanged(int minutes) {
        this.minutes = minutes;
    }
}
