/*
 * Room database whose only data access goes through the session DAO.
 */
package com.tordevia.ambio.core.data.local.db;

import unnamed.SessionDao;
import unnamed.RoomDatabase;

public abstract class AmbioDatabase extends RoomDatabase {
    public abstract SessionDao sessionDao();
}
