// Stands in for Room's InvalidationTracker; it only records the tables.
package unnamed;

import java.util.Map;

public final class InvalidationTracker {
    public final String[] tables;

    public InvalidationTracker(RoomDatabase database, Map<?, ?> shadowTables, Map<?, ?> viewTables, String... tables) {
        this.tables = tables;
    }
}
