package unnamed;

/** Holds the retained component and the creation-extras holder for an activity's lifetime across recreations. */
public final class ActivityViewModel extends BaseViewModel {
    public final RetainedComponent component;
    public final CreationExtrasHolder extrasHolder;

    public ActivityViewModel(RetainedComponent component, CreationExtrasHolder extrasHolder) {
        this.component = component;
        this.extrasHolder = extrasHolder;
    }
}
