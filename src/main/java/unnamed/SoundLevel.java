/*
 * Immutable pairing of a catalogue sound with its level; two levels are equal when their sound ids
 * and volumes match.
 */
package unnamed;

/** One sound of a mix with its level (0..1). */
public final class SoundLevel {
    public final SoundDefinition sound;
    public final float volume;

    public SoundLevel(SoundDefinition sound, float volume) {
        this.sound = sound;
        this.volume = volume;
    }

    /**
     * Returns a new SoundLevel for the same sound and leaves the given one unchanged.
     */
    public static SoundLevel withVolume(SoundLevel level, float volume) {
        return new SoundLevel(level.sound, volume);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SoundLevel && ((SoundLevel) o).sound.equals(sound) && ((SoundLevel) o).volume == volume;
    }

    @Override
    public int hashCode() {
        return sound.hashCode() * 31 + Float.hashCode(volume);
    }

    @Override
    public String toString() {
        // Produces the "id:volume" form that SoundRepository.format writes and parse reads back,
        // such as "rain:0.7".
        return sound.id + ":" + volume;
    }
}
