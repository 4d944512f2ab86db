// Stands in for Hilt's ActivityComponentManager.
package unnamed;

import android.app.Activity;

/** Builds the activity's component once, from the retained component its holder keeps. */
public final class ActivityComponentManager implements GeneratedComponentManager {
    public final ComponentActivity activity;
    public final ViewModelStoreHolder retainedHolder;
    public CreationExtrasHolder extrasHolder;
    private ActivityComponent component;

    public ActivityComponentManager(Activity activity) {
        this.activity = (ComponentActivity) activity;
        this.retainedHolder = new ViewModelStoreHolder(this.activity);
    }

    @Override
    public synchronized Object generatedComponent() {
        // Unlike Hilt, this builds without first checking that the application is a Hilt component
        // manager.
        if (component == null) {
            RetainedComponent retained = (RetainedComponent) retainedHolder.generatedComponent();
            component = new ActivityComponent(retained.singletonComponent, retained);
        }
        return component;
    }
}
