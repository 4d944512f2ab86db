/*
 * Coroutine actions run on each value of the view model's flows, chosen by kind. Mixes go to
 * setSounds, plan events may sound a chime, and settings, plan position and timer state are merged
 * into uiState in compare-and-set retry loops. In each copy$default mask a set bit keeps the
 * current field, so each kind overwrites only the fields it owns. lastSettings and lastTimerKind
 * belong to each instance, so they let it react only to changes.
 */
package unnamed;

import com.tordevia.ambio.R;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * onEach actions that keep the view model's state in step: kind 0 focus mix, 1 break mix,
 * 2 settings, 3 plan run, 4 plan events, 5 timer state.
 */
public final class StateCollector implements Function2<Object, Continuation, Object> {
    /** State bits that kind 2 copies, in the order of settingsValues. */
    private static final int[] SETTING_BITS = {0, 9, 10, 11, 12, 14, 18, 19, 20, 21};
    public final SoundMixViewModel viewModel;
    public final int kind;
    /**
     * Values from the previous settings emission, kept in settingsValues order; it is null before
     * the first one, so the first emission copies all ten settings.
     */
    private Object[] lastSettings;
    /**
     * The kind of the last timer state seen, with "/break" added for a running break.
     */
    private String lastTimerKind = "TimerStopped";

    public StateCollector(SoundMixViewModel viewModel, Continuation completion, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        SoundMixViewModel vm = viewModel;
        MutableStateFlow uiState = vm.uiState;
        switch (kind) {
            case 0:
            case 1:
                vm.setSounds(kind == 0 ? Phase.FOCUS : Phase.BREAK, (java.util.List) value);
                break;
            case 2: {
                // Only changed settings are copied, so unsaved edits survive other writes.
                SettingsState s = (SettingsState) value;
                // The order must match SETTING_BITS entry by entry.
                Object[] settingsValues = {s.mode, s.focusMinutes, s.breakMinutes, s.rounds, s.plan, s.volume, s.chimeEnabled, s.autoBreak, s.feedbackEnabled, s.autoStart};
                // All 22 bits are set, meaning keep every field; the loop clears the bit of each
                // setting that changed.
                int mask = 4194303;
                for (int i = 0; i < settingsValues.length; i++) {
                    // For example, when only volume changed, only bit 14 is cleared, so volume is
                    // overwritten and every other field, including unsaved edits, is kept.
                    if (lastSettings == null || !Objects.equals(lastSettings[i], settingsValues[i])) mask &= ~(1 << SETTING_BITS[i]);
                }
                boolean volumeChanged = (mask & (1 << 14)) == 0;
                lastSettings = settingsValues;
                Object current;
                // Retries until no other writer has changed uiState between the read and the
                // compareAndSet.
                do {
                    current = uiState.getValue();
                } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, s.mode, null, null, null, null, null, null, null, null, s.focusMinutes, s.breakMinutes, s.rounds, s.plan, null, s.volume, false, false, false, s.chimeEnabled, s.autoBreak, s.feedbackEnabled, s.autoStart, mask)));
                // The service gets the volume only when it really changed, not on every settings
                // emission.
                if (volumeChanged) vm.serviceConnection.setVolume(s.volume);
                break;
            }
            case 3: {
                Object current;
                do {
                    // Mask 4194175 clears only bit 7, so only the plan position field is replaced.
                    current = uiState.getValue();
                } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, (PlanStep) value, null, 0, 0, 0, null, null, 0f, false, false, false, false, false, false, false, 4194175)));
                break;
            }
            case 4:
                // Both a finished step and a finished plan sound the chime; StepStarted does not.
                if (value instanceof StepFinished || value instanceof PlanFinished) vm.playChime(R.raw.chime);
                break;
            default: {
                TimerState state = (TimerState) value;
                Object current;
                do {
                    // Mask 4194239 clears only bit 6, so only the timer state field is replaced.
                    current = uiState.getValue();
                } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, state, null, null, 0, 0, 0, null, null, 0f, false, false, false, false, false, false, false, 4194239)));
                // Only a new kind of state picks phase and playback; a resume is no new session.
                String timerKind = state.getClass().getSimpleName() + (state instanceof RunningState && ((RunningState) state).isBreak ? "/break" : "");
                if (!timerKind.equals(lastTimerKind)) {
                    // Captured before the update, so the pause check below compares against the
                    // previous kind.
                    String before = lastTimerKind;
                    lastTimerKind = timerKind;
                    // Inside a plan, the runner's next step picks phase and playback.
                    if (!(state instanceof CompletedState && ((MixerUiState) uiState.getValue()).activeSession != null)) vm.handleEvent(state);
                    // For example, in Running, Paused, Running, the second Running still reaches
                    // handleEvent, but launchPending is skipped because the previous kind was
                    // PausedState.
                    if (!before.equals("PausedState")) vm.launchPending(state);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
