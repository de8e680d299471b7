/*
 * Room implementation of StatsDatabase in the form Room's compiler generates: the open helper
 * (StatsDatabaseOpenHelper) creates and validates stats_table, and statDao() hands out the DAO
 * (stats.db.ConnectionState). Room.databaseBuilder loads this class by name.
 */
package com.netflix.games.progression.stats.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stats.db.ConnectionState;

/**
 * The DAO is built once and cached in _statDao; the five static helpers at the end let
 * StatsDatabaseOpenHelper reach RoomDatabase state that it cannot reach itself.
 */
public final class StatsDatabase_Impl extends StatsDatabase {
    /**
     * Volatile so that a DAO published inside the synchronized block in statDao() is fully visible
     * to threads that read it on the unlocked fast path.
     */
    private volatile StatDao _statDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // RoomOpenHelper compares this schema identity string with the one stored in the database
        // file when it opens; the same string is passed as both the current and the legacy
        // identity.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
                new StatsDatabaseOpenHelper(this, 1), "4bf17d3603585a1a7129a49bcbb56a1e", "4bf17d3603585a1a7129a49bcbb56a1e");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        // The factory comes from the builder's configuration, so whatever open-helper factory the
        // builder was given wraps this callback.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only stats_table is tracked; the two empty maps mean there are no shadow tables or
        // views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stats_table");
    }

    @Override
    public void clearAllTables() {
        // Room's assertion fails on the main thread unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so it applies fully or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `stats_table`");
            super.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction is closed and the checkpoint still runs even when the
            // DELETE throws.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages back into the main file before VACUUM
            // shrinks it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when an enclosing
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The converter classes are keyed by the DAO interface, and the list comes from the DAO
        // implementation's own getRequiredConverters.
        _typeConvertersMap.put(StatDao.class, ConnectionState.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because the schema is at version 1 with no auto-migration specs.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public StatDao statDao() {
        // This is double-checked locking: the unlocked read serves the common case, and the second
        // null check under the lock ensures that two racing callers create only one
        // ConnectionState.
        if (_statDao != null) {
            return _statDao;
        } else {
            synchronized (this) {
                if (_statDao == null) {
                    _statDao = new ConnectionState(this);
                }
                return _statDao;
            }
        }
    }

    // Reached by StatsDatabaseOpenHelper, which lives beside this class and cannot read the
    // protected members of RoomDatabase itself.
    static List<? extends RoomDatabase.Callback> getCreateCallbacks(StatsDatabase_Impl db) {
        // The create, drop and open getters all return the same mCallbacks list, so every
        // registered callback sees all three events.
        return db.mCallbacks;
    }

    static List<? extends RoomDatabase.Callback> getDropCallbacks(StatsDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends RoomDatabase.Callback> getOpenCallbacks(StatsDatabase_Impl db) {
        return db.mCallbacks;
    }

    static void setDatabase(StatsDatabase_Impl db, SupportSQLiteDatabase sqlDb) {
        // Stores the SQLite database the helper opened, so that RoomDatabase's own methods run on
        // it.
        db.mDatabase = sqlDb;
    }

    static void initInvalidationTracker(StatsDatabase_Impl db, SupportSQLiteDatabase sqlDb) {
        // Starts change tracking for stats_table over this connection.
        db.internalInitInvalidationTracker(sqlDb);
    }
}
