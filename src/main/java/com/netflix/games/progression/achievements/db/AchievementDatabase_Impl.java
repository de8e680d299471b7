/*
 * Room implementation of AchievementDatabase in the form Room's compiler generates: the open
 * helper (AchievementDatabaseOpenHelper) creates, migrates and validates achievement_table, and
 * achievementDao() hands out AchievementDao_Impl. Room.databaseBuilder loads this class by name.
 */
package com.netflix.games.progression.achievements.db;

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


/**
 * Hands out a single DAO per database instance and wires RoomDatabase's protected state to the
 * open helper through the static accessors below.
 */
public final class AchievementDatabase_Impl extends AchievementDatabase {
    /**
     * Volatile so that the unlocked read in achievementDao() sees a DAO only after it has been
     * fully constructed by another thread.
     */
    private volatile AchievementDao _achievementDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // RoomOpenHelper gets schema version 3 and the identity hash twice, as the current and the
        // legacy hash. It checks them against the hash recorded in an existing database file when
        // that file is opened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
                new AchievementDatabaseOpenHelper(this, 3), "623e9f6e7588ea785c174e051d3c9510", "623e9f6e7588ea785c174e051d3c9510");
        // The file name comes from the DatabaseConfiguration. The callback is what lets Room
        // create, migrate and validate the schema when the helper first opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, achievement_table is the only tracked table. Any
        // write to it notifies observers of queries on it.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "achievement_table");
    }

    @Override
    public void clearAllTables() {
        // Clearing does disk I/O inside a transaction, so it is rejected on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes the rows of every profile, not only the current one.
            _db.execSQL("DELETE FROM `achievement_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint and VACUUM run after the transaction has ended. SQLite
            // refuses VACUUM inside a transaction, hence the inTransaction check when an outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lists the type converter classes the DAO needs, so Room can check that they were
        // supplied to the builder.
        _typeConvertersMap.put(AchievementDao.class, AchievementDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto migrations exist, so any version change relies on the
        // migrations handled by the open helper.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public AchievementDao achievementDao() {
        // Double-checked creation: the fast path skips the lock once the DAO exists. The second
        // check under the lock keeps two racing first calls from building two DAOs.
        if (_achievementDao != null) {
            return _achievementDao;
        } else {
            synchronized (this) {
                if (_achievementDao == null) {
                    _achievementDao = new AchievementDao_Impl(this);
                }
                return _achievementDao;
            }
        }
    }

    // Reached by AchievementDatabaseOpenHelper, which lives beside this class and cannot read the
    // protected members of RoomDatabase itself.
    static List<? extends RoomDatabase.Callback> getCreateCallbacks(AchievementDatabase_Impl db) {
        return db.mCallbacks;
    }

    /**
     * Returns the same registered callback list as the create and open accessors.
     */
    static List<? extends RoomDatabase.Callback> getDropCallbacks(AchievementDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends RoomDatabase.Callback> getOpenCallbacks(AchievementDatabase_Impl db) {
        return db.mCallbacks;
    }

    static void setDatabase(AchievementDatabase_Impl db, SupportSQLiteDatabase sqlDb) {
        // Stores the opened SQLite handle in RoomDatabase's own field, where the DAO's queries
        // read it.
        db.mDatabase = sqlDb;
    }

    static void initInvalidationTracker(AchievementDatabase_Impl db, SupportSQLiteDatabase sqlDb) {
        // Starts invalidation tracking on this connection, which the observable DAO queries depend
        // on.
        db.internalInitInvalidationTracker(sqlDb);
    }
}
