/*
 * Runs the suspended save tasks of SoundMixViewModel, chosen by kind. Kind 17 writes a whole
 * MixerUiState's durations, rounds, volume and both phase mixes. Kinds 18 and 19 derive focus and
 * break minutes from a plan or a preset, set them in uiState, then save them. Kind 20 saves the
 * app mode. For kinds other than 17, first is the view model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Stores: 17 save (state, vm), 18 (vm, plan) the applied plan (one of at most two steps also as the minutes), 19 (vm, preset) its minutes, 20 (vm, mode). */
public final class BoundArgsTask implements Function2<Object, Continuation, Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public BoundArgsTask(Object first, Object second, Continuation completion, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        // For kind 17 first is the state and second the view model; other kinds have them the
        // other way round.
        if (kind == 17) {
            MixerUiState state = (MixerUiState) first;
            SoundMixViewModel vm = (SoundMixViewModel) second;
            SettingsStore settings = vm.settings;
            settings.put(Keys.FOCUS_MINUTES, state.focusMinutes);
            settings.put(Keys.BREAK_MINUTES, state.breakMinutes);
            settings.put(Keys.ROUNDS, state.rounds);
            settings.put(Keys.VOLUME, state.volume);
            // Both phase mixes are saved through the repository, separate from the settings keys.
            vm.soundRepository.setMix(Phase.FOCUS, state.focusSounds);
            vm.soundRepository.setMix(Phase.BREAK, state.breakSounds);
            return Unit.INSTANCE;
        }
        SoundMixViewModel vm = (SoundMixViewModel) first;
        SettingsStore settings = vm.settings;
        if (kind == 18 || kind == 19) {
            MutableStateFlow uiState = vm.uiState;
            // Starting values: a plan step that sets only one phase leaves the other at its
            // current minutes.
            int focusMinutes = ((MixerUiState) uiState.getValue()).focusMinutes;
            int breakMinutes = ((MixerUiState) uiState.getValue()).breakMinutes;
            if (kind == 18) {
                Plan plan = (Plan) second;
                settings.put(Keys.PLAN, SettingsStore.encode(plan));
                // A longer or looping plan runs as saved; a shorter one sets the minutes that Start builds from.
                if (plan.steps.size() > 2 || plan.looping) return Unit.INSTANCE;
                // Example: steps [Focus 25, Break 5] give focusMinutes 25 and breakMinutes 5; a
                // single Break 10 step sets break 10 and keeps the current focus.
                for (TimerStep step : plan.steps) {
                    if (step instanceof BreakStep) breakMinutes = step.minutes;
                    else focusMinutes = step.minutes;
                }
            } else {
                focusMinutes = ((TimerConfig) second).length;
                breakMinutes = ((TimerConfig) second).breakLength;
            }
            Object current;
            // Compare-and-set retry, so a uiState change made concurrently is not overwritten;
            // only the minutes are replaced.
            do {
                current = uiState.getValue();
            } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, null, null, focusMinutes, breakMinutes, 0, null, null, 0f, false, false, false, false, false, false, false, 4192767)));
            settings.put(Keys.FOCUS_MINUTES, focusMinutes);
            settings.put(Keys.BREAK_MINUTES, breakMinutes);
        } else {
            // Stored by name, matching how AppMode is read back.
            settings.put(Keys.MODE, ((AppMode) second).name());
        }
        return Unit.INSTANCE;
    }
}
