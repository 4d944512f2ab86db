/*
 * Event that carries the sound to toggle.
 */
package unnamed;

public final class SoundToggled extends MixerEvent {
    public final SoundDefinition sound;

    public SoundToggled(SoundDefinition sound) {
        this.sound = sound;
    }
}
