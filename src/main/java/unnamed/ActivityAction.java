package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 9, the back callback: moves the task to the back, so the view model, timer and playback keep running. */
public final class ActivityAction implements Function1<Object, Unit> {
    public final Activity activity;

    public ActivityAction(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object callback) {
        activity.moveTaskToBack(true);
        return Unit.INSTANCE;
    }
}
