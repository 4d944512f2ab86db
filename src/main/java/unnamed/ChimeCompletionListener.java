package unnamed;

import android.media.MediaPlayer;

/** Releases a finished chime player and forgets it if it is still the current one. */
public class ChimeCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ChimePlayer chimePlayer;

    public ChimeCompletionListener(ChimePlayer chimePlayer, int kind) {
        this.chimePlayer = chimePlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        if (chimePlayer.player == mp) {
            chimePlayer.player = null;
        }
    }
}
