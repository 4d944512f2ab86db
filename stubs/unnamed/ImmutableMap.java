// Stands in for Guava's ImmutableMap (RegularImmutableMap.create).
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImmutableMap {
    public final Map<Object, Object> entries;

    private ImmutableMap(Map<Object, Object> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    /** The first size key/value pairs of alternatingKeysAndValues. */
    public static ImmutableMap create(int size, Object[] alternatingKeysAndValues, Object builder) {
        Map<Object, Object> map = new LinkedHashMap<>();
        // Nulls are accepted here; Guava's ImmutableMap throws NullPointerException on them.
        for (int i = 0; i < size; i++) map.put(alternatingKeysAndValues[2 * i], alternatingKeysAndValues[2 * i + 1]);
        return new ImmutableMap(map);
    }
}
