/*
 * Coroutine body behind the settings screen's switches. kind picks one boolean key, and enabled is
 * written through the view model's SettingsStore, which commits the value and re-emits the
 * settings.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Stores one switch: kind 0 CHIME_ENABLED, 1 AUTO_BREAK, 2 FEEDBACK_ENABLED, 3 AUTO_START. */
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
        // Kinds 0 to 2 each map to their own key; every other kind, not only 3, falls through to
        // AUTO_START.
        Key<Boolean> key = kind == 0 ? Keys.CHIME_ENABLED : kind == 1 ? Keys.AUTO_BREAK : kind == 2 ? Keys.FEEDBACK_ENABLED : Keys.AUTO_START;
        viewModel.settings.put(key, enabled);
        return Unit.INSTANCE;
    }
}
