/*
 * Drives the sound mixer screen. The constructor starts the audio service connection, seeds the
 * state with the repository's sounds and keeps the state current from eight flows. Timer events
 * set the phase and then play or pause; sound edits rewrite one phase's list and resend the mix
 * when that phase is playing. Sending a mix packs the sounds into a Bundle command for the session
 * controller, and playMix follows it with a silent start and a volume fade. onCleared resets the
 * connection's flags and releases its controller.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.tordevia.ambio.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Screen state for the sound mix lives in one MutableStateFlow. Every write goes through a
 * compare-and-set retry loop, and the current phase's sound list is what gets sent to the audio
 * service.
 */
public final class SoundMixViewModel extends BaseViewModel {
    public final SoundRepository soundRepository;
    public final Countdown countdown;
    public final PlanRunner planRunner;
    public final SettingsStore settings;
    public final BackgroundDispatcher backgroundDispatcher;
    public final PlaybackController playbackController;
    public final AudioServiceConnection serviceConnection;
    public final ChimePlayer chimePlayer;
    public final SessionRecorder sessionRecorder;
    public final ResourceProvider resourceProvider;
    public final MutableStateFlow uiState;
    /**
     * Read-only view of uiState for observers; every write in this class goes through uiState.
     */
    public final StateFlow uiStateFlow;

    public SoundMixViewModel(SoundRepository soundRepository, Countdown countdown, PlanRunner planRunner, SettingsStore settings, BackgroundDispatcher backgroundDispatcher, PlaybackController playbackController, AudioServiceConnection serviceConnection, ChimePlayer chimePlayer, SessionRecorder sessionRecorder, ResourceProvider resourceProvider) {
        this.soundRepository = soundRepository;
        this.countdown = countdown;
        this.planRunner = planRunner;
        this.settings = settings;
        this.backgroundDispatcher = backgroundDispatcher;
        this.playbackController = playbackController;
        this.serviceConnection = serviceConnection;
        this.chimePlayer = chimePlayer;
        this.sessionRecorder = sessionRecorder;
        this.resourceProvider = resourceProvider;
        MutableStateFlow state = StateFlowKt.MutableStateFlow(new MixerUiState(AppMode.TIMER, CollectionsKt.emptyList(), CollectionsKt.emptyList(), Phase.FOCUS, Phase.FOCUS, CollectionsKt.emptyList(), TimerStopped.INSTANCE, null, TimerConfig.FOCUS_25, 25, 5, 0, Plan.DEFAULT, null, 0.7f, false, false, false, true, true, true, false));
        this.uiState = state;
        this.uiStateFlow = FlowKt.asStateFlow(state);
        // Connecting here pairs with the teardown in onCleared.
        serviceConnection.connect();
        List soundList = soundRepository.sounds;
        Object value;
        // Retry until the copy is stored; the last copy argument marks the fields that keep their current value.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, MixerUiState.copy$default((MixerUiState) value, null, null, null, null, null, soundList, null, null, null, 0, 0, 0, null, null, 0.0F, false, false, false, false, false, false, false, 4194271)));
        // Each flow gets its own coroutine: onEach runs the given collector for every emission,
        // and launchIn starts collection in the scope from ViewModelScopes, so the eight
        // collections run independently of one another.
        FlowKt.launchIn(FlowKt.onEach(soundRepository.mixFlow(Phase.FOCUS), new StateCollector(this, null, 0)), ViewModelScopes.scopeOf(this));
        FlowKt.launchIn(FlowKt.onEach(soundRepository.mixFlow(Phase.BREAK), new StateCollector(this, null, 1)), ViewModelScopes.scopeOf(this));
        FlowKt.launchIn(FlowKt.onEach(countdown.state, new StateCollector(this, null, 5)), ViewModelScopes.scopeOf(this));
        FlowKt.launchIn(FlowKt.onEach(planRunner.getPlanFlow(), new StateCollector(this, null, 3)), ViewModelScopes.scopeOf(this));
        FlowKt.launchIn(FlowKt.onEach(planRunner.getPlanQueue(), new StateCollector(this, null, 4)), ViewModelScopes.scopeOf(this));
        FlowKt.launchIn(FlowKt.onEach(settings.status, new StateCollector(this, null, 2)), ViewModelScopes.scopeOf(this));
        FlowKt.launchIn(FlowKt.onEach(serviceConnection.connectedState, new ConnectionCollector(this, null, 0)), ViewModelScopes.scopeOf(this));
        FlowKt.launchIn(FlowKt.onEach(serviceConnection.playingState, new ConnectionCollector(this, null, 1)), ViewModelScopes.scopeOf(this));
    }

    /**
     * Stores the phase first, then decides playback. The phase is BREAK for a running break, and
     * for a completed state with autoBreak on. A null state still resets the phase to FOCUS before returning.
     */
    public final void handleEvent(TimerState state) {
        MutableStateFlow uiState = this.uiState;
        // autoBreak is read once, before the loop, so the phase is decided from this snapshot even
        // if the flag changes during retries.
        boolean autoBreak = ((MixerUiState) uiState.getValue()).autoBreak;
        // Examples: a RunningState with isBreak true gives BREAK; a CompletedState gives BREAK
        // only when autoBreak is on; any other state, null included, gives FOCUS.
        Phase phase = state instanceof CompletedState && autoBreak || state instanceof RunningState && ((RunningState) state).isBreak ? Phase.BREAK : Phase.FOCUS;
        while (true) {
            Object value = uiState.getValue();
            if (uiState.compareAndSet(value, MixerUiState.copy$default((MixerUiState) value, null, null, null, phase, null, null, null, null, null, 0, 0, 0, null, null, 0.0F, false, false, false, false, false, false, false, 4194295))) {
                break;
            }
        }
        if (state == null) {
            return;
        }
        if (state instanceof RunningState) {
            this.playMix();
            return;
        }
        // Only non-running states reach this point. A completed state with autoBreak on plays the
        // break mix; a completed state without it, or any other state, pauses the service.
        if (phase == Phase.BREAK) {
            this.playMix();
            return;
        }
        this.serviceConnection.pause();
    }

    public final void playChime(int chimeResId) {
        // The whole method does nothing while chimeEnabled is off.
        if (((MixerUiState) this.uiState.getValue()).chimeEnabled) {
            ChimePlayer chimePlayer = this.chimePlayer;
            // The previous chime player is stopped and released first, with any error ignored, so
            // at most one player is held; the field is cleared even if release failed.
            try {
                MediaPlayer mediaPlayer = chimePlayer.player;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                }
            } catch (Exception e) {
            }
            chimePlayer.player = null;
            try {
                MediaPlayer mediaPlayer2 = MediaPlayer.create(chimePlayer.context, chimeResId);
                if (mediaPlayer2 != null) {
                    // A player with no positive duration is released, and the system-sound
                    // fallback below is tried instead.
                    if (mediaPlayer2.getDuration() <= 0) {
                        Log.d("ChimePlayer", "Raw resource has no duration (likely empty file)");
                        mediaPlayer2.release();
                    } else {
                        mediaPlayer2.setOnCompletionListener(new ChimeCompletionListener(chimePlayer, 0));
                        mediaPlayer2.setOnErrorListener(new ChimeErrorListener(chimePlayer, 0));
                        mediaPlayer2.start();
                        // The player is kept so the next chime can stop and release it; success
                        // returns before the fallback is reached.
                        chimePlayer.player = mediaPlayer2;
                        Log.d("ChimePlayer", "Playing custom chime from raw resource");
                        return;
                    }
                } else {
                    Log.d("ChimePlayer", "MediaPlayer.create returned null for raw resource");
                }
            } catch (Exception e2) {
                Log.e("ChimePlayer", "Failed to play raw resource", e2);
            }
            // Reached whenever the resource could not be played. System sounds are tried in the
            // order the log lines name them, alarm, then notification, then ringtone, stopping at
            // the first that plays.
            if (chimePlayer.playSystemSound(4)) {
                Log.d("ChimePlayer", "Playing system alarm sound as fallback");
            } else if (chimePlayer.playSystemSound(2)) {
                Log.d("ChimePlayer", "Playing system notification sound as fallback");
            } else if (chimePlayer.playSystemSound(1)) {
                Log.d("ChimePlayer", "Playing system ringtone as fallback");
            } else {
                Log.w("ChimePlayer", "Failed to play any sound - no fallback available");
            }
        }
    }

    public final void updatePendingTransform(Function1 operation) {
        MutableStateFlow uiState = this.uiState;
        // Does nothing without a pending plan. With autoStart on, playback is stopped before the
        // plan is rewritten.
        if (((MixerUiState) uiState.getValue()).pendingPlan != null) {
            if (((MixerUiState) uiState.getValue()).autoStart) {
                this.playbackController.stop();
            }
            Object previous;
            MixerUiState next;
            do {
                previous = uiState.getValue();
                next = (MixerUiState) previous;
                // pendingPlan is read again inside the loop because another writer may have
                // cleared it; in that case next equals previous and the loop stores the unchanged
                // state. operation runs again on every failed compareAndSet, so any side effects
                // in it may repeat.
                Plan pendingPlan = next.pendingPlan;
                if (pendingPlan != null) {
                    next = MixerUiState.copy$default(next, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, (Plan) operation.invoke(pendingPlan), 0.0F, false, false, false, false, false, false, false, 4186111);
                }
            } while (!uiState.compareAndSet(previous, next));
        }
    }

    public final void setSounds(Phase phase, List sounds) {
        Object value;
        int mask;
        List focusList;
        List breakList;
        MutableStateFlow uiState = this.uiState;
        do {
            value = uiState.getValue();
            // BREAK passes sounds as the break list and any other phase passes them as the focus
            // list, each with its own mask and null for the other list.
            if (phase == Phase.BREAK) {
                mask = 4194299;
                focusList = null;
                breakList = sounds;
            } else {
                mask = 4194301;
                breakList = null;
                focusList = sounds;
            }
        } while (!uiState.compareAndSet(value, MixerUiState.copy$default((MixerUiState) value, null, focusList, breakList, null, null, null, null, null, null, 0, 0, 0, null, null, 0.0F, false, false, false, false, false, false, false, mask)));

        // The state is read again after the write, so the check uses the latest playingPhase.
        // Editing the break list while FOCUS is playing stores the list without resending.
        if (((MixerUiState) uiState.getValue()).playingPhase == phase) {
            this.sendMixToService();
        }
    }

    public final void sendMixToService() {
        MixerUiState value = (MixerUiState) this.uiState.getValue();
        List sounds = value.soundsFor(value.playingPhase);
        // An empty list for the playing phase returns before any command is built or sent.
        if (sounds.isEmpty()) {
            return;
        }
        ArrayList mixItems = new ArrayList<>(CollectionSizes.orDefault(sounds, 10));
        for (SoundLevel item : (List<SoundLevel>) sounds) {
            SoundDefinition sound = item.sound;
            mixItems.add(new MixItem(sound.id, sound.audioRes, item.volume));
        }
        String mixTitle;
        // One or two sounds are joined with " + " through LabelMapper to form the title; three or
        // more use the plural string with the count, so 3 sounds give the count form for 3.
        if (sounds.size() <= 2) {
            mixTitle = CollectionsKt.joinToString(sounds, " + ", "", "", -1, "...", new LabelMapper(12, this));
        } else {
            mixTitle = this.resourceProvider.context.getResources().getQuantityString(R.plurals.mix_sound_count, sounds.size(), sounds.size());
        }
        AudioServiceConnection serviceConnection = this.serviceConnection;
        Bundle data = new Bundle();
        // The three arrays below are parallel: index i of sound_ids, audio_res and levels
        // describes the same mix item, in the order of the phase's list.
        ArrayList identifiers = new ArrayList<>(CollectionSizes.orDefault(mixItems, 10));
        int itemCount = mixItems.size();
        for (int i = 0; i < itemCount; i++) {
            identifiers.add(((MixItem) mixItems.get(i)).soundId);
        }
        data.putStringArray("sound_ids", (String[]) identifiers.toArray(new String[0]));
        ArrayList resources = new ArrayList<>(CollectionSizes.orDefault(mixItems, 10));
        for (int i = 0; i < itemCount; i++) {
            resources.add(Integer.valueOf(((MixItem) mixItems.get(i)).audioRes));
        }
        data.putIntArray("audio_res", CollectionsKt.toIntArray(resources));
        ArrayList levels = new ArrayList<>(CollectionSizes.orDefault(mixItems, 10));
        for (int i = 0; i < itemCount; i++) {
            // Levels are clamped to 0..1 before sending, so 1.3 goes out as 1.0 and -0.2 goes out
            // as 0.0.
            levels.add(Float.valueOf(Ranges.clampFloat(((MixItem) mixItems.get(i)).level, 0.0F, 1.0F)));
        }
        data.putFloatArray("levels", CollectionsKt.toFloatArray(levels));
        data.putString("title", mixTitle);
        SessionController mediaController = serviceConnection.controller();
        // Without a connected controller the mix is only logged and dropped; nothing in this class
        // retries it.
        if (mediaController == null) {
            Log.w("AudioServiceConnection", "Cannot send com.tordevia.ambio.SET_MIX - controller not connected");
        } else {
            mediaController.sendCommand(new Command("com.tordevia.ambio.SET_MIX", Bundle.EMPTY), data);
        }
    }

    public final void launchPending(TimerState timerState) {
        // Starts RecordSessionTask only for a running timer with a non-empty focus list. It always
        // uses focusSounds, whatever phase is playing.
        if (timerState instanceof RunningState) {
            List pendingSounds = ((MixerUiState) this.uiState.getValue()).focusSounds;
            if (!pendingSounds.isEmpty()) {
                RuntimeHelpers.launch(ViewModelScopes.scopeOf(this), null, new RecordSessionTask(this, pendingSounds, timerState, null, 19), 3);
                return;
            }
        }
    }

    /**
     * Sends the mix and volume, then starts playback silent and launches the VolumeFade task with
     * targetVolume. Any earlier fade job is cancelled first, so only one runs.
     */
    public final void playMix() {
        this.sendMixToService();
        // The volume held in state is pushed to the connection before the play request.
        float volume = ((MixerUiState) this.uiState.getValue()).volume;
        AudioServiceConnection serviceConnection = this.serviceConnection;
        serviceConnection.setVolume(volume);
        kotlinx.coroutines.Job job = serviceConnection.fadeJob;
        if (job != null) {
            job.cancel(null);
        }
        // With pendingStart cleared, onCleared no longer invokes it.
        serviceConnection.pendingStart = null;
        Log.d("AudioServiceConnection", "Play requested");
        SessionController mediaController = serviceConnection.controller();
        if (mediaController == null) {
            Log.w("AudioServiceConnection", "Cannot play - controller not connected");
            // Without a controller, playMix stops here; by this point the mix and volume have
            // already been sent or logged.
            return;
        }
        serviceConnection.playRequested.setValue(Boolean.TRUE);
        mediaController.setPlayerVolume(0.0f);
        mediaController.play();
        float targetVolume = serviceConnection.targetVolume;
        kotlinx.coroutines.Job job2 = serviceConnection.fadeJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        serviceConnection.pendingStart = null;
        // The fade job is stored in fadeJob so that the next playMix or onCleared can cancel it.
        serviceConnection.fadeJob = RuntimeHelpers.launch(serviceConnection.scope, null, new VolumeFade(targetVolume, serviceConnection, null), 3);
    }

    @Override
    public final void onCleared() {
        AudioServiceConnection serviceConnection = this.serviceConnection;
        Log.d("AudioServiceConnection", "Disconnecting from AudioService");
        // The three flags go false before the controller is released, so observers of these flows
        // see the disconnect first.
        serviceConnection.connected.setValue(Boolean.FALSE);
        serviceConnection.playRequested.setValue(Boolean.FALSE);
        serviceConnection.ready.setValue(Boolean.FALSE);
        kotlin.jvm.functions.Function0 pendingStart = serviceConnection.pendingStart;
        if (pendingStart != null) {
            kotlinx.coroutines.Job job = serviceConnection.fadeJob;
            if (job != null) {
                job.cancel(null);
            }
            // pendingStart is cleared before it is invoked, so it runs once and any later call
            // finds null.
            serviceConnection.pendingStart = null;
            pendingStart.invoke();
        }
        SessionController mediaController = serviceConnection.controller();
        if (mediaController != null) {
            mediaController.removeListener(serviceConnection.listener);
        }
        // The listener is removed before the future is released, and controllerFuture is then set
        // to null so a later call skips the release.
        PendingController future = serviceConnection.controllerFuture;
        if (future != null) {
            SessionController.releaseFuture(future);
        }
        serviceConnection.controllerFuture = null;
    }
}
