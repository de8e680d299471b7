/*
 * Room implementation of SocialDatabase in the form Room's compiler generates: the open helper
 * (SocialDatabaseOpenHelper) creates, migrates and validates social_player_table, and
 * socialPlayerDao() hands out SocialDatabaseImpl. Room.databaseBuilder loads this class by name.
 */
package com.netflix.games.social.db;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.FriendsScreenBody;

/**
 * Room opens the file through createOpenHelper, which wraps SocialDatabaseOpenHelper in a
 * RoomOpenHelper that checks the stored schema hash on open. The invalidation tracker watches
 * social_player_table, so observers of that table are told when it changes. The DAO is created
 * lazily once per database and then reused. The static accessors let the open helper reach
 * RoomDatabase state it needs while opening.
 */
public final class SocialDatabase_Impl extends SocialDatabase {
    /**
     * Volatile so that the unlocked read in socialPlayerDao sees a fully built DAO once another
     * thread has set it.
     */
    private volatile FriendsScreenBody _friendsScreenBody;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The delegate is built with schema version 1. The same hash is passed twice, as the
        // identity hash and as the legacy hash that RoomOpenHelper checks against the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
                new SocialDatabaseOpenHelper(this, 1), "efc7ca41cc6948e7f656ae8f2fff16b2", "efc7ca41cc6948e7f656ae8f2fff16b2");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so the only table tracked for changes is
        // social_player_table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "social_player_table");
    }

    @Override
    public void clearAllTables() {
        // Clearing from the main thread throws here unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `social_player_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after the transaction ends so that freed pages go back
            // to the file. VACUUM is skipped while a transaction is still open, because SQLite
            // does not allow it inside one.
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
        _typeConvertersMap.put(FriendsScreenBody.class, SocialDatabaseImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // This schema has no auto-migration specs and no auto migrations.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public FriendsScreenBody socialPlayerDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock keeps two threads from both building one.
        if (_friendsScreenBody != null) {
            return _friendsScreenBody;
        } else {
            synchronized (this) {
                if (_friendsScreenBody == null) {
                    _friendsScreenBody = new SocialDatabaseImpl(this);
                }
                return _friendsScreenBody;
            }
        }
    }

    // Reached by SocialDatabaseOpenHelper, which lives beside this class and cannot read the
    // protected members of RoomDatabase itself.
    @SuppressWarnings("unchecked")
    static List<RoomDatabase.Callback> getCreateCallbacks(SocialDatabase_Impl db) {
        // The create, drop and open accessors all return the same callback list, cast to
        // RoomDatabase.Callback.
        return (List<RoomDatabase.Callback>) (List<?>) db.mCallbacks;
    }

    @SuppressWarnings("unchecked")
    static List<RoomDatabase.Callback> getDropCallbacks(SocialDatabase_Impl db) {
        return (List<RoomDatabase.Callback>) (List<?>) db.mCallbacks;
    }

    @SuppressWarnings("unchecked")
    static List<RoomDatabase.Callback> getOpenCallbacks(SocialDatabase_Impl db) {
        return (List<RoomDatabase.Callback>) (List<?>) db.mCallbacks;
    }

    static void setDatabase(SocialDatabase_Impl db, SupportSQLiteDatabase sqlDb) {
        // Stores the given SQLite database as the one this RoomDatabase uses.
        db.mDatabase = sqlDb;
    }

    static void initInvalidationTracker(SocialDatabase_Impl db, SupportSQLiteDatabase sqlDb) {
        db.internalInitInvalidationTracker(sqlDb);
    }
}
