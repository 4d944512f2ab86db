/*
 * Creates and drops the one sessions table, holding each session's start time, duration in
 * milliseconds and sound ids as text, under schema version 1.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.tordevia.ambio.core.data.local.db.AmbioDatabase_Impl;

/** Schema version 1: the `sessions` table. */
public final class OpenHelperFactory extends OpenHelper {
    public OpenHelperFactory(AmbioDatabase_Impl db) {
        super(1);
    }

    @Override
    public void createAllTables(SQLiteDatabase db) {
        // IF NOT EXISTS lets creation run on a database that already has the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS sessions (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " started_at INTEGER NOT NULL, duration_ms INTEGER NOT NULL, sound_ids TEXT NOT NULL)");
    }

    @Override
    public void dropAllTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS sessions");
    }
}
