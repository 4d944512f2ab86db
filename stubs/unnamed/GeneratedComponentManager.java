// Stands in for Hilt's dagger.hilt.internal.GeneratedComponentManager.
package unnamed;

/** Gives the component generated for its holder. */
public interface GeneratedComponentManager {
    Object generatedComponent();
}
