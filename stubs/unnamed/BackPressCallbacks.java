// Stands in for androidx.activity.OnBackPressedDispatcher and its addCallback extension.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** An activity's back callbacks: the last one added handles Back; with none the activity's default runs. */
public final class BackPressCallbacks {
    public final List<Function1<Object, ?>> callbacks = new ArrayList<>();

    public static void addCallback(BackPressCallbacks dispatcher, ComponentActivity owner, Function1<Object, ?> onBack) {
        dispatcher.callbacks.add(onBack);
    }

    /** Returns false when no callback took the event. */
    public boolean onBackPressed() {
        if (callbacks.isEmpty()) return false;
        callbacks.get(callbacks.size() - 1).invoke(this);
        return true;
    }
}
