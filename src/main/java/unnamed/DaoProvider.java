/*
 * Supplies a session DAO on demand by wrapping the database it was built with in a
 * SessionDao_Impl.
 */
package unnamed;

import com.tordevia.ambio.core.data.local.db.AmbioDatabase_Impl;

import kotlin.jvm.functions.Function0;

/** Kind 0: the session DAO of the database. */
public final class DaoProvider implements Function0<SessionDao> {
    public final AmbioDatabase_Impl db;

    public DaoProvider(int kind, AmbioDatabase_Impl db) {
        this.db = db;
    }

    @Override
    public SessionDao invoke() {
        // Each call builds a new SessionDao_Impl; no instance is kept between calls.
        return new SessionDao_Impl(db);
    }
}
