package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/** Plays the chime (SoundMixViewModel.playChime): the raw one in {@link #player}, else a system sound. */
public final class ChimePlayer {
    public final Context context;
    public MediaPlayer player;

    public ChimePlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Plays the default sound of a RingtoneManager type; false when there is none. */
    public boolean playSystemSound(int ringtoneType) {
        Uri uri = RingtoneManager.getDefaultUri(ringtoneType);
        Ringtone ringtone = uri == null ? null : RingtoneManager.getRingtone(context, uri);
        if (ringtone == null) {
            return false;
        }
        ringtone.play();
        return true;
    }
}
