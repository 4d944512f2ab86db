/*
 * Runs one player or timer command, chosen by kind, against the view model's current UI state. It
 * reads that state once, then either drives the Countdown or service connection directly and
 * returns Unit, or hands off to one of the plan runner's calls that take the continuation and
 * returns its result, so those kinds may suspend.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** 1 start (pauses a running timer), 2 resume, 3 stop, 4 skip a plan step, 5 stop the plan, 6 reset the countdown. */
public final class MixerTask implements Function2<Object, Continuation, Object> {
    public final SoundMixViewModel viewModel;
    public final int kind;

    public MixerTask(SoundMixViewModel viewModel, Continuation completion, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        SoundMixViewModel vm = viewModel;
        // Every branch decides on this one snapshot, even if the state changes while the command
        // runs.
        MixerUiState state = (MixerUiState) vm.uiState.getValue();
        Countdown countdown = vm.countdown;
        switch (kind) {
            // In ambient mode this toggles playback; in timer mode it pauses a running countdown,
            // resumes a paused one, and starts the selected plan only when neither holds.
            case 1:
                if (state.mode == AppMode.AMBIENT) {
                    if (state.playing) vm.serviceConnection.pause();
                    else vm.playMix();
                } else if (state.timerStatus instanceof RunningState) {
                    countdown.pause();
                } else if (state.timerStatus instanceof PausedState) {
                    countdown.resume();
                } else {
                    return vm.planRunner.startPlan(state.selectedPlan(), continuation);
                }
                break;
            case 2:
                if (state.timerStatus instanceof PausedState) countdown.resume();
                else if (state.mode == AppMode.AMBIENT && !state.playing) vm.playMix();
                break;
            case 3:
                // Stop silences feedback playback when enabled and pauses sound first, then ends
                // the running plan or, with no session, cancels the bare countdown.
                if (state.feedbackEnabled) vm.playbackController.stop();
                vm.serviceConnection.pause();
                if (state.activeSession != null) return vm.planRunner.stopPlan(continuation);
                countdown.cancel();
                break;
            case 4:
                if (state.activeSession != null) return vm.planRunner.runLoop(continuation);
                break;
            case 5:
                return vm.planRunner.stopPlan(continuation);
            // Any kind not listed, such as 0 or 6, lands here.
            default:
                countdown.cancel();
        }
        return Unit.INSTANCE;
    }
}
