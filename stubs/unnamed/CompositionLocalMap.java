// Stand-in for Compose's CompositionLocalMap: an immutable map (Context, Density) keyed by class.
package unnamed;

import java.util.Map;

public final class CompositionLocalMap {
    private final Map<Object, Object> values;

    public CompositionLocalMap(Map<Object, Object> values) {
        this.values = Map.copyOf(values);
    }

    public Object get(Object key) {
        return values.get(key);
    }
}
