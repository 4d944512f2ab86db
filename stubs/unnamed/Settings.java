// Stands in for DataStore's Preferences: a read-only snapshot of the stored values.
package unnamed;

import java.util.Map;

public final class Settings {
    public final Map<String, ?> values;

    public Settings(Map<String, ?> values) {
        this.values = values;
    }

    /** The stored value, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T get(Key<T> key) {
        return (T) values.get(key.name);
    }
}
