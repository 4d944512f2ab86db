// Stands in for Hilt's HiltViewModelFactory.
package unnamed;

/** Injected view models come from the component; any other class goes to the default factory. */
public final class HiltViewModelFactory implements Factory {
    public final ViewModelKeys keys;
    public final Factory delegate;
    public final ViewModelFactoryComponent component;

    public HiltViewModelFactory(ViewModelKeys keys, Factory delegate, ViewModelFactoryComponent component) {
        this.keys = keys;
        this.delegate = delegate;
        this.component = component;
    }

    @Override
    public BaseViewModel create(Class<?> modelClass, CreationExtras extras) {
        return keys.containsKey(modelClass) ? component.create(modelClass.getName()) : delegate.create(modelClass, extras);
    }
}
