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
        try (SQLiteStatement st = db.getWritableDatabase().compileStatement(
                "INSERT INTO sessions (started_at, duration_ms, sound_ids) VALUES (?, ?, ?)")) {
            st.bindLong(1, startedAt);
            st.bindLong(2, durationMs);
            st.bindString(3, soundIds == null ? "" : soundIds);
            return st.executeInsert();
        }
    }

    @Override
    public int count() {
        return (int) DatabaseUtils.queryNumEntries(db.getWritableDatabase(), "sessions");
    }
}
