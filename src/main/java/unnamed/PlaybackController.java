/*
 * Plays short UI feedback tones. Each of the four public calls picks a fixed tone and hands it to
 * play, which creates one shared ToneGenerator on the system stream at volume 60 the first time it
 * is needed and sounds the tone for 80 ms.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/** Short UI feedback tones on the system stream. */
public final class PlaybackController {
    public final Context context;
    private ToneGenerator tones;

    public PlaybackController(Context context) {
        this.context = context;
    }

    public void click() {
        play(ToneGenerator.TONE_PROP_BEEP);
    }

    public void toggle() {
        play(ToneGenerator.TONE_PROP_ACK);
    }

    public void confirm() {
        play(ToneGenerator.TONE_PROP_PROMPT);
    }

    public void stop() {
        play(ToneGenerator.TONE_PROP_NACK);
    }

    /**
     * Synchronized so that concurrent calls never build two generators. If construction throws,
     * tones stays null and the next call tries again; any RuntimeException is swallowed.
     */
    private synchronized void play(int tone) {
        try {
            if (tones == null) tones = new ToneGenerator(AudioManager.STREAM_SYSTEM, 60);
            tones.startTone(tone, 80);
        } catch (RuntimeException e) {
            // no tone generator on this device: feedback is skipped
        }
    }
}
