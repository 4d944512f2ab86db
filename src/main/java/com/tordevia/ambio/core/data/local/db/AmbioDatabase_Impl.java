/*
 * Room database implementation for the sessions table. It creates the SessionDao on first use and
 * returns that same instance afterwards. It watches only the sessions table for changes, with no
 * shadow tables, views or automatic migrations.
 */
package com.tordevia.ambio.core.data.local.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.SessionDao;
import unnamed.InvalidationTracker;
import unnamed.DaoProvider;
import java.util.Collections;
import unnamed.OpenHelperFactory;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import unnamed.OpenHelper;

public final class AmbioDatabase_Impl extends AmbioDatabase {
    /**
     * Kotlin's lazy runs the DaoProvider on the first sessionDao() call and keeps its result for
     * later calls.
     */
    public final Lazy _sessionDao = kotlin.LazyKt.lazy(new DaoProvider(0, this));

    @Override
    public final OpenHelper createOpenDelegate() {
        return new OpenHelperFactory(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final LinkedHashMap _shadowTablesMap = new LinkedHashMap<>();
        final LinkedHashMap _viewTables = new LinkedHashMap<>();
        // The empty maps mean there are no shadow tables or views, so only "sessions" is tracked
        // for invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sessions");
    }

    @Override
    public final List createAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
        // A new empty list each time: this database has no automatic migrations.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        final LinkedHashMap _result = new LinkedHashMap<>();
        // Registers SessionDao with an empty list as its required type converters.
        _result.put(Reflection.getOrCreateKotlinClass(SessionDao.class), Collections.emptyList());
        return _result;
    }

    @Override
    public final SessionDao sessionDao() {
        return (SessionDao) _sessionDao.getValue();
    }
}
