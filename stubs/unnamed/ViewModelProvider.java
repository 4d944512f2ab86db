// Stands in for androidx.lifecycle.ViewModelProvider.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Returns the store's view model for a key, else has the factory create one and stores it. */
public final class ViewModelProvider {
    public final ViewModelStore store;
    public final Factory factory;
    public final CreationExtras extras;

    public ViewModelProvider(ViewModelStore store, Factory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    /** Under the default key. */
    public <T> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        return get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
    }

    public <T> T get(KClass<T> modelClass, String key) {
        return get(JvmClassMappingKt.getJavaClass(modelClass), key);
    }

    public <T> T get(Class<T> modelClass, String key) {
        BaseViewModel model = store.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass, extras);
            store.put(key, model);
        }
        return modelClass.cast(model);
    }
}
