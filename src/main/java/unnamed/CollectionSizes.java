package unnamed;

import java.util.Collection;

/** A collection's size, or the default for other iterables (to presize lists). */
public final class CollectionSizes {
    public static int orDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
