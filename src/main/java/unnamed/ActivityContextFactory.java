/*
 * Builds the view model that keeps an activity's retained component alive across recreation. It
 * takes the process-wide AppComponent from the application and wraps it with the creation extras.
 */
package unnamed;

/** Kind 0: creates the ActivityViewModel that retains an activity's component across recreation. */
public final class ActivityContextFactory implements Factory {
    public final ComponentActivity activity;

    public ActivityContextFactory(int kind, ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public BaseViewModel create(Class<?> modelClass, CreationExtras extras) {
        // The application must implement GeneratedComponentManager and return an AppComponent, or
        // these casts throw.
        AppComponent app = (AppComponent) ((GeneratedComponentManager) activity.getApplication()).generatedComponent();
        return new ActivityViewModel(new RetainedComponent(app), new CreationExtrasHolder(extras));
    }
}
