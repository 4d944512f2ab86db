/*
 * Connects to AudioService through a SessionController future and mirrors its state into
 * StateFlows for the UI. connect starts the connection once; a successful completion registers a
 * listener, seeds playing from the controller and sets connected and ready, while a failure goes
 * to onFailure and clears them. controller() returns the controller only once the future has
 * succeeded. pause launches a fade to zero in a main-thread scope, with a pendingStart action that
 * pauses and restores targetVolume; setVolume applies volume directly only while no fade runs.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.tordevia.ambio.media.AudioService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Client of AudioService: connects a SessionController, keeps connected/playing/ready flags and
 * fades the player volume (the VolumeFade task in {@link #fadeJob}).
 */
public final class AudioServiceConnection implements FailureHandler {
    public final Context context;
    /**
     * SupervisorJob, so a failing fade coroutine does not cancel the scope and later fades can
     * still launch.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    public final MutableStateFlow<Boolean> connected = StateFlowKt.MutableStateFlow(false);
    /**
     * Set false by pause, also when no controller is available yet.
     */
    public final MutableStateFlow<Boolean> playRequested = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow<Boolean> ready = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow<Boolean> playing = StateFlowKt.MutableStateFlow(false);
    public final StateFlow<Boolean> connectedState = FlowKt.asStateFlow(connected);
    public final StateFlow<Boolean> playingState = FlowKt.asStateFlow(playing);
    public Job fadeJob;
    /** The pause that ends a fade-out. */
    public Function0<?> pendingStart;
    /**
     * The level a fade restores after pausing; 1f until setVolume is called.
     */
    public float targetVolume = 1f;
    public PendingController controllerFuture;
    /**
     * Mirrors the service's playing changes into the playing flow; added to the controller once it
     * connects.
     */
    public final PlayerEventListener listener = new PlayerEventListener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            playing.setValue(isPlaying);
        }
    };

    public AudioServiceConnection(Context context) {
        // The application context, so this connection holds no activity.
        this.context = context.getApplicationContext();
    }

    public void connect() {
        // A second call while a future is stored does nothing, including after a failure, since
        // controllerFuture is not cleared there.
        if (controllerFuture != null) return;
        PendingController future = SessionController.buildAsync(context, AudioService.class);
        controllerFuture = future;
        future.whenComplete((controller, error) -> {
            // Failures go to onFailure through a bound ActionDispatcher.
            if (error != null) {
                new ActionDispatcher(1, this, FailureHandler.class, "onFailure", "onFailure(Ljava/lang/Throwable;)V", 0, 3).invoke(error);
            } else if (controllerFuture == future) {
                controller.addListener(listener);
                // Seeds playing, since the listener only hears later changes.
                playing.setValue(controller.isPlaying());
                connected.setValue(true);
                ready.setValue(true);
            }
        });
    }

    @Override
    public void onFailure(Throwable error) {
        Log.w("AudioServiceConnection", "Controller connection failed or was released", error);
        connected.setValue(false);
        ready.setValue(false);
    }

    public SessionController controller() {
        PendingController f = controllerFuture;
        // getNow(null) never blocks: null until the future completes, and null after a failure.
        return f == null || !f.isDone() || f.isCompletedExceptionally() ? null : f.getNow(null);
    }

    /** Stores the fade target; applied at once unless a fade is running. */
    public void setVolume(float volume) {
        targetVolume = volume;
        SessionController c = controller();
        // While a fade runs only targetVolume changes, so the fade is not overridden.
        if (c != null && (fadeJob == null || !fadeJob.isActive())) {
            c.setPlayerVolume(volume);
        }
    }

    /** Fades out, then pauses and restores the volume (pendingStart). */
    public void pause() {
        playRequested.setValue(false);
        SessionController c = controller();
        // Any running fade is cancelled before a new one starts, so two fades never fight over the
        // volume.
        if (fadeJob != null) fadeJob.cancel(null);
        if (c == null) return;
        // Pauses, then puts the volume back to targetVolume, so the next play is not silent.
        pendingStart = () -> {
            c.pause();
            c.setPlayerVolume(targetVolume);
            return Unit.INSTANCE;
        };
        // Fades from the controller's current volume down to 0f; kept in fadeJob so setVolume and
        // a later pause can see or cancel it.
        fadeJob = RuntimeHelpers.launch(scope, null, new VolumeFade(0f, this, c.getVolume()), 3);
    }

    /** Switching to timer mode while the mix plays stops the ambient playback. */
    public void resetTimer() {
        // Leaving ambient playback for timer mode fades out and pauses like pause.
        pause();
    }
}
