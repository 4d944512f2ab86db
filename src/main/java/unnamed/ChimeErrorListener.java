package unnamed;

import android.media.MediaPlayer;

/** On a chime player error: releases it as on completion and reports the error handled. */
public final class ChimeErrorListener extends ChimeCompletionListener implements MediaPlayer.OnErrorListener {
    public ChimeErrorListener(ChimePlayer chimePlayer, int kind) {
        super(chimePlayer, kind);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        onCompletion(mp);
        return true;
    }
}
