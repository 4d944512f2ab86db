/*
 * Implements SessionDao with direct SQLite calls on the database's writable connection.
 */
package unnamed;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

/** SessionDao over the database's SQLite connection, with bound parameters. */
public final class SessionDao_Impl implements SessionDao {
    public final RoomDatabase db;

    public SessionDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public long insert(long startedAt, long durationMs, String soundIds) {
        // Try-with-resources closes the compiled statement even when executeInsert throws. The
        // values are bound as parameters and never written into the SQL text.
        try (SQLiteStatement statement = db.getWritableDatabase().compileStatement(
                "INSERT INTO sessions (started_at, duration_ms, sound_ids) VALUES (?, ?, ?)")) {
            statement.bindLong(1, startedAt);
            statement.bindLong(2, durationMs);
            // A null soundIds is bound as an empty string rather than passed to bindString.
            statement.bindString(3, soundIds == null ? "" : soundIds);
            // SQLiteStatement.executeInsert returns the new row id, or -1 when the insert fails.
            return statement.executeInsert();
        }
    }

    @Override
    public int count() {
        return (int) DatabaseUtils.queryNumEntries(db.getWritableDatabase(), "sessions");
    }
}
