/*
 * Event carrying the phase whose mix the ambient panel's tabs selected.
 */
package unnamed;

public final class PhaseSelected extends MixerEvent {
    public final Phase phase;

    public PhaseSelected(Phase phase) {
        this.phase = phase;
    }
}
