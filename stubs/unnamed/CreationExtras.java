// Stands in for androidx.lifecycle.viewmodel.CreationExtras.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Values handed to a view-model factory, by key. */
public class CreationExtras {
    public static final String APPLICATION_KEY = "application";
    public final Map<String, Object> map = new HashMap<>();

    public Object get(String key) {
        return map.get(key);
    }
}
