// Stands in for androidx.room.RoomDatabase, over the framework's SQLiteOpenHelper.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Creates the schema on first open; a version change drops and recreates it. */
public abstract class RoomDatabase {
    public SQLiteOpenHelper openHelper;
    public InvalidationTracker invalidationTracker;

    public abstract OpenHelper createOpenDelegate();

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract List createAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public abstract Set getRequiredAutoMigrationSpecClasses();

    public abstract Map getRequiredTypeConverterClasses();

    /** Opens lazily: the file is created on the first query. */
    public void init(Context context, String name) {
        // Auto-migrations and type converters are never requested here, though Room asks for them
        // while building.
        OpenHelper delegate = createOpenDelegate();
        invalidationTracker = createInvalidationTracker();
        openHelper = new SQLiteOpenHelper(context, name, null, delegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                delegate.createAllTables(db);
            }

            // No migration runs and no schema identity hash is checked, unlike Room, so stored
            // rows are lost.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                delegate.dropAllTables(db);
                delegate.createAllTables(db);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onUpgrade(db, oldVersion, newVersion);
            }
        };
    }

    public SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }
}
