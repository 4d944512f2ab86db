// Stands in for androidx.lifecycle's viewModelScope (SupervisorJob + Dispatchers.Main.immediate).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/** One scope per view model, cancelled by clear(). */
public final class ViewModelScopes {
    /** The scopes' dispatcher; settable for hosts without a main looper. */
    public static CoroutineDispatcher dispatcher = new MainDispatcher();

    private ViewModelScopes() {
    }

    public static CoroutineScope scopeOf(BaseViewModel viewModel) {
        synchronized (viewModel) {
            if (viewModel.scope == null) {
                viewModel.scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(SupervisorKt.SupervisorJob(null)));
                if (viewModel.cleared) CoroutineScopeKt.cancel(viewModel.scope, (CancellationException) null);
            }
            return viewModel.scope;
        }
    }

    /** Runs on the main looper; at once when already there (like Main.immediate). */
    static final class MainDispatcher extends CoroutineDispatcher {
        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return Looper.myLooper() != Looper.getMainLooper();
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            new Handler(Looper.getMainLooper()).post(block);
        }
    }
}
