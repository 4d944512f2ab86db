// Stands in for androidx.lifecycle.viewmodel.MutableCreationExtras.
package unnamed;

/**
 * Keys are plain strings here, not CreationExtras.Key objects.
 */
public final class MutableCreationExtras extends CreationExtras {
    public void set(String key, Object value) {
        map.put(key, value);
    }
}
