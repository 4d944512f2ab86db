package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Adds the sound to phase's stored mix, or removes it when already selected; the mix flow brings it back. */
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
        viewModel.soundRepository.toggle(phase, sound, alreadySelected);
        return Unit.INSTANCE;
    }
}
