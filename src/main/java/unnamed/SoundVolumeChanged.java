/*
 * Event that carries a sound id with a new volume for that sound.
 */
package unnamed;

public final class SoundVolumeChanged extends MixerEvent {
    public final String soundId;
    public final float volume;

    public SoundVolumeChanged(String soundId, float volume) {
        this.soundId = soundId;
        this.volume = volume;
    }
}
