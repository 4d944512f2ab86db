// Stands in for Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint.
package unnamed;

public interface ViewModelEntryPoint {
}
