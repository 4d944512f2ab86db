// Stands in for androidx.lifecycle.viewmodel.internal.ViewModelProviders.getDefaultCreationExtras.
package unnamed;

public final class DefaultExtras {
    public static CreationExtras of(ComponentActivity owner) {
        return owner.getDefaultViewModelCreationExtras();
    }
}
