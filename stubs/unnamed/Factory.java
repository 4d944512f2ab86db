// Stands in for androidx.lifecycle.ViewModelProvider.Factory.
package unnamed;

public interface Factory {
    BaseViewModel create(Class<?> modelClass, CreationExtras extras);
}
