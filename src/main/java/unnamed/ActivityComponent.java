package unnamed;

/** One activity instance's component; the entry point to the view-model factory. */
public final class ActivityComponent implements ViewModelEntryPoint {
    public final AppComponent singletonComponent;
    public final RetainedComponent retainedComponent;

    public ActivityComponent(AppComponent singletonComponent, RetainedComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }
}
