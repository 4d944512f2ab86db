// Stands in for androidx.lifecycle.ViewModel: onCleared() hook, clear() cancels the view model's scope first.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** A screen's model; clear() ends it once. */
public abstract class BaseViewModel {
    /** Set by ViewModelScopes.scopeOf. */
    CoroutineScope scope;
    boolean cleared;

    protected void onCleared() {
    }

    public final void clear() {
        synchronized (this) {
            if (cleared) return;
            cleared = true;
            if (scope != null) CoroutineScopeKt.cancel(scope, (CancellationException) null);
        }
        onCleared();
    }
}
