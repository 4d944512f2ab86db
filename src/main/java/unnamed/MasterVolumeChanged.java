/*
 * Event carrying the level chosen on the ambient panel's volume slider.
 */
package unnamed;

public final class MasterVolumeChanged extends MixerEvent {
    public final float volume;

    public MasterVolumeChanged(float volume) {
        this.volume = volume;
    }
}
