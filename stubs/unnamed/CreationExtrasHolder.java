// Stands in for Hilt's SavedStateHandleHolder.
package unnamed;

/** The creation extras of the current activity instance; null between its destruction and the next onCreate. */
public final class CreationExtrasHolder {
    public CreationExtras extras;
    /** False when created without extras (an activity that is not a ComponentActivity). */
    public final boolean acceptsExtras;

    public CreationExtrasHolder(CreationExtras extras) {
        this.extras = extras;
        this.acceptsExtras = extras != null;
    }
}
