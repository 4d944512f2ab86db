// Stands in for Hilt's ComponentSupplier (dagger.hilt.android.internal.managers).
package unnamed;

/** Builds the application component. */
public interface ComponentSupplier {
    Object get();
}
