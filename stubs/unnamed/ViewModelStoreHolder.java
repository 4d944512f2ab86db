// Stands in for Hilt's ActivityRetainedComponentManager.
package unnamed;

/** The retained component lives in an ActivityViewModel of the activity's store, so it survives recreation. */
public final class ViewModelStoreHolder implements GeneratedComponentManager {
    public final ComponentActivity owner;
    public final ComponentActivity context;
    private Object component;

    public ViewModelStoreHolder(ComponentActivity activity) {
        this.owner = activity;
        this.context = activity;
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            component = new ViewModelProvider(owner.getViewModelStore(), new ActivityContextFactory(0, context),
                    DefaultExtras.of(owner)).get(ActivityViewModel.class).component;
        }
        return component;
    }
}
