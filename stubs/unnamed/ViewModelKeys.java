// Stands in for Hilt's LazyClassKeyMap (view models keyed by class name).
package unnamed;

public final class ViewModelKeys {
    public final ImmutableMap map;

    public ViewModelKeys(ImmutableMap map) {
        this.map = map;
    }

    public boolean containsKey(Class<?> modelClass) {
        return map.entries.containsKey(modelClass.getName());
    }
}
