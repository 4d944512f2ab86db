package unnamed;

import kotlin.jvm.functions.Function1;

/** Maps a mix entry to its sound's label (for the mix title). */
public final class LabelMapper implements Function1<SoundLevel, CharSequence> {
    public final int kind;
    public final SoundMixViewModel viewModel;

    public LabelMapper(int kind, SoundMixViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public CharSequence invoke(SoundLevel level) {
        return viewModel.resourceProvider.context.getString(level.sound.labelRes);
    }
}
