// Stands in for Hilt's ApplicationComponentManager.
package unnamed;

/** Builds the application component on first use, once, and keeps it. */
public final class ApplicationComponentManager implements GeneratedComponentManager {
    public final ComponentSupplier supplier;
    private Object component;

    public ApplicationComponentManager(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) component = supplier.get();
        return component;
    }
}
