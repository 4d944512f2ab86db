// Stands in for dagger.hilt.EntryPoints.
package unnamed;

public final class EntryPoints {
    /** Unwraps component managers until the component implements the entry point. */
    public static Object get(Object component, Class<?> entryPoint) {
        while (!entryPoint.isInstance(component) && component instanceof GeneratedComponentManager) {
            component = ((GeneratedComponentManager) component).generatedComponent();
        }
        return entryPoint.cast(component);
    }
}
