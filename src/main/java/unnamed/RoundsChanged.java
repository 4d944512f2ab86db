/*
 * Immutable event that carries a new rounds count exactly as given.
 */
package unnamed;

public final class RoundsChanged extends MixerEvent {
    public final int count;

    public RoundsChanged(int count) {
        this.count = count;
    }
}
