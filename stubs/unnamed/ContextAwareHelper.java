// Stands in for androidx.activity.contextaware.ContextAwareHelper.
package unnamed;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/** Tells its listeners when the activity's context is available (in onCreate, before the framework's). */
public final class ContextAwareHelper {
    public ComponentActivity context;
    public final Collection<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();

    public void dispatch(ComponentActivity context) {
        this.context = context;
        for (OnContextAvailableListener l : listeners) l.onContextAvailable(context);
    }
}
