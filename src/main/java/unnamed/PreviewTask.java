/*
 * Coroutine body that plays one catalogue sound once, separately from the running mix. It looks
 * the id up in SoundRepository and creates a MediaPlayer with the view model's resource context.
 * It sets both channels to volume and starts the player, which releases itself when playback
 * completes.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Plays one sound once at its level, beside the service's mix. */
public final class PreviewTask implements Function2<Object, Continuation, Object> {
    public final SoundMixViewModel viewModel;
    public final String soundId;
    public final float volume;
    public final Phase phase;

    public PreviewTask(SoundMixViewModel viewModel, String soundId, float volume, Phase phase, Continuation completion) {
        this.viewModel = viewModel;
        this.soundId = soundId;
        this.volume = volume;
        this.phase = phase;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        SoundDefinition sound = SoundRepository.find(soundId);
        try {
            // An unknown id, or a resource that MediaPlayer.create cannot open, gives null, and
            // then nothing plays.
            MediaPlayer player = sound == null ? null : MediaPlayer.create(viewModel.resourceProvider.context, sound.audioRes);
            if (player != null) {
                player.setVolume(volume, volume);
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
        } catch (RuntimeException e) {
            // A RuntimeException while creating, setting up or starting the player is logged with
            // the id instead of propagating out of invoke.
            Log.w("PreviewTask", "Cannot preview " + soundId, e);
        }
        return Unit.INSTANCE;
    }
}
