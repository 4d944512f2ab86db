// Stands in for androidx.lifecycle's viewModelScope (SupervisorJob + Dispatchers.Main.immediate).
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** One scope per view model, cancelled by clear(). */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope scopeOf(BaseViewModel viewModel) {
        synchronized (viewModel) {
            if (viewModel.scope == null) {
                viewModel.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob(null)));
                if (viewModel.cleared) CoroutineScopeKt.cancel(viewModel.scope, (CancellationException) null);
            }
            return viewModel.scope;
        }
    }
}
