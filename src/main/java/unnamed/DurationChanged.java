/*
 * Event carrying the new focus length in minutes, sent by the timer panel's stepper.
 */
package unnamed;

public final class DurationChanged extends MixerEvent {
    public final int minutes;

    public DurationChanged(int minutes) {
        this.minutes = minutes;
    }
}
