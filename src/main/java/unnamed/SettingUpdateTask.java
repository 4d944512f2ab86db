package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Stores one switch: kind 0 ANIMATED_BG, 1 SNOWFALL, 2 WIND, 3 LEAVES_START, in DispatchingCollector's order. */
public final class SettingUpdateTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SettingsViewModel viewModel;
    public final boolean enabled;
    public final int kind;

    public SettingUpdateTask(SettingsViewModel viewModel, boolean enabled, Continuation<?> completion, int kind) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Key<Boolean> key = kind == 0 ? Keys.ANIMATED_BG : kind == 1 ? Keys.SNOWFALL : kind == 2 ? Keys.WIND : Keys.LEAVES_START;
        viewModel.settings.put(key, enabled);
        return Unit.INSTANCE;
    }
}
