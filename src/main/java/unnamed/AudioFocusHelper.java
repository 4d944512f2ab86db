/*
 * Asks the system for media audio focus with one reusable request and turns each focus callback
 * into an AudioFocusChange for an ActionDispatcher. request and abandon use the same request
 * object, so abandon releases exactly what request took. Unknown focus codes are dropped.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/** Requests media audio focus and hands each focus change to a callback as an AudioFocusChange. */
public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;
    public final AudioFocusRequest focusRequest;
    public final ActionDispatcher onChange;

    public AudioFocusHelper(Context context, ActionDispatcher onChange) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.onChange = onChange;
        // Ducking is handled by the engine (scale 0.2), so the system reports it instead of ducking.
        this.focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(this)
                .build();
    }

    public boolean request() {
        // True only for an immediate grant; any other result counts as not granted.
        return audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandon() {
        // Uses the same focusRequest as request, which the system needs to match the grant.
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        AudioFocusChange change = AudioFocusChange.from(focusChange);
        // Codes that AudioFocusChange.from does not map return null and never reach the
        // dispatcher.
        if (change != null) {
            onChange.invoke(change);
        }
    }
}
