/*
 * Immutable row pairing a sound id and its audio resource with the level it plays at in the mix.
 */
package unnamed;

/** One row of the SET_MIX bundle. */
public final class MixItem {
    public final String soundId;
    public final int audioRes;
    public final float level;

    public MixItem(String soundId, int audioRes, float level) {
        this.soundId = soundId;
        this.audioRes = audioRes;
        this.level = level;
    }
}
