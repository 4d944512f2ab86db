/*
 * Coroutine body that writes value under Keys.ROUNDS through the view model's SettingsStore. The
 * store's put commits the value synchronously and then re-emits the settings on its status flow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stores the rounds count (kind 0). */
public final class RoundsUpdateTask implements Function2<Object, Continuation, Object> {
    public final SoundMixViewModel viewModel;
    public final int value;
    public final int kind;

    public RoundsUpdateTask(SoundMixViewModel viewModel, int value, Continuation completion, int kind) {
        this.viewModel = viewModel;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        viewModel.settings.put(Keys.ROUNDS, value);
        return Unit.INSTANCE;
    }
}
