// Stands in for androidx.activity.ComponentActivity (context-aware, view-model store owner, back dispatcher).
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Keeps its ViewModelStore across a configuration change (through the non-configuration
 * instance) and clears it when destroyed for good.
 */
public class ComponentActivity extends Activity {
    public final ContextAwareHelper contextAwareHelper = new ContextAwareHelper();
    /** Creates view models through their no-argument constructor. */
    public final Lazy<Factory> defaultFactory = LazyKt.lazy(() -> (Factory) (modelClass, extras) -> {
        try {
            return (BaseViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    });
    private final BackPressCallbacks backDispatcher = new BackPressCallbacks();
    private ViewModelStore viewModelStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contextAwareHelper.dispatch(this);
        super.onCreate(savedInstanceState);
    }

    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object last = getLastNonConfigurationInstance();
            viewModelStore = last instanceof ViewModelStore ? (ViewModelStore) last : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        return getViewModelStore();
    }

    /**
     * Builds only through a no-argument constructor; androidx's default factory
     * (SavedStateViewModelFactory) also builds view models that take an Application or a
     * SavedStateHandle.
     */
    public Factory getDefaultViewModelProviderFactory() {
        return defaultFactory.getValue();
    }

    /**
     * Sets only the application key; androidx also adds the saved-state registry owner, the
     * view-model store owner and any intent extras as default arguments.
     */
    public MutableCreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(CreationExtras.APPLICATION_KEY, getApplication());
        return extras;
    }

    public BackPressCallbacks getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        if (!backDispatcher.onBackPressed()) super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contextAwareHelper.context = null;
        if (!isChangingConfigurations()) getViewModelStore().clear();
    }
}
