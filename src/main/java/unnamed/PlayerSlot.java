package unnamed;

import android.media.MediaPlayer;

/** One sound of the mix: its looping player (in a swappable holder) and its level. */
public final class PlayerSlot {
    public final Holder holder;
    public float level;

    public PlayerSlot(MediaPlayer player, float level) {
        this.holder = new Holder(player);
        this.level = level;
    }

    /** Holds the slot's current player. */
    public static final class Holder {
        public MediaPlayer player;

        public Holder(MediaPlayer player) {
            this.player = player;
        }
    }
}
