// Stands in for Room's RoomOpenDelegate (schema of a generated database).
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract class OpenHelper {
    public final int version;

    protected OpenHelper(int version) {
        this.version = version;
    }

    public abstract void createAllTables(SQLiteDatabase db);

    public abstract void dropAllTables(SQLiteDatabase db);
}
