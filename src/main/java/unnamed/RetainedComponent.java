package unnamed;

/** The part of the graph that outlives an activity instance (Hilt's ActivityRetainedComponent). */
public final class RetainedComponent {
    public final AppComponent singletonComponent;

    public RetainedComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
