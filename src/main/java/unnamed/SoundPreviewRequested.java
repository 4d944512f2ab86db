/*
 * Event that carries the id of the sound to preview.
 */
package unnamed;

public final class SoundPreviewRequested extends MixerEvent {
    public final String soundId;

    public SoundPreviewRequested(String soundId) {
        this.soundId = soundId;
    }
}
