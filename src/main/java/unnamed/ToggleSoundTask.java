package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Adds the sound to phase's mix as the screen shows it, or removes it when already selected, and stores that mix. */
public final class ToggleSoundTask implements Function2<Object, Continuation, Object> {
    public final SoundMixViewModel viewModel;
    public final SoundDefinition sound;
    public final boolean alreadySelected;
    public final Phase phase;

    public ToggleSoundTask(SoundMixViewModel viewModel, SoundDefinition sound, boolean alreadySelected, Phase phase, Continuation completion) {
        this.viewModel = viewModel;
        this.sound = sound;
        this.alreadySelected = alreadySelected;
        this.phase = phase;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        viewModel.soundRepository.toggle(phase, ((MixerUiState) viewModel.uiState.getValue()).soundsFor(phase), sound, alreadySelected);
        return Unit.INSTANCE;
    }
}
