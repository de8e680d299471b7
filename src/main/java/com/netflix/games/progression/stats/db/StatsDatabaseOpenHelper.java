/*
 * Creates and checks the local SQLite schema for stats_table through Room's open-helper delegate
 * hooks. Room calls createAllTables for a new file, dropAllTables on destructive migration,
 * onValidateSchema to compare the expected seven columns with the file, and onOpen once the
 * connection is ready. Each hook forwards to the callback lists of the owning StatsDatabase_Impl,
 * and onOpen attaches the connection to that owner before any open callback runs.
 */
package com.netflix.games.progression.stats.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room open helper delegate that creates and validates the stats table.
 */
class StatsDatabaseOpenHelper
        extends
        androidx.room.RoomOpenHelper.Delegate {

    /**
     * The version goes to the Room base class; the owner is kept for the callback lists and
     * connection setup that the hooks use.
     */
    public StatsDatabaseOpenHelper(StatsDatabase_Impl statsDatabase, int version) {
        super(version);
        this.database = statsDatabase;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Each row is keyed by unique_key alone, so profile_guid and name can repeat across rows.
        // Every column is NOT NULL with no default, so each insert must supply all seven. Changes
        // here must be mirrored in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stats_table` (`unique_key` TEXT NOT NULL, `profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `first_sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row holding this hash, which Room compares on
        // later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bf17d3603585a1a7129a49bcbb56a1e')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // The drop callbacks run after the table is gone; a null list is skipped.
        _db.execSQL("DROP TABLE IF EXISTS `stats_table`");
        List<? extends androidx.room.RoomDatabase.Callback> list = com.netflix.games.progression.stats.db.StatsDatabase_Impl.getDropCallbacks(database);
        if (list != null) {
            for (androidx.room.RoomDatabase.Callback callback : list) {
                callback.onDestructiveMigration(_db);
            }
        }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        List<? extends androidx.room.RoomDatabase.Callback> list = com.netflix.games.progression.stats.db.StatsDatabase_Impl.getCreateCallbacks(database);
        if (list != null) {
            for (androidx.room.RoomDatabase.Callback callback : list) {
                callback.onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The connection is attached and invalidation tracking set up first, so open callbacks can
        // use the database.
        StatsDatabase_Impl.setDatabase(database, _db);
        StatsDatabase_Impl.initInvalidationTracker(database, _db);
        List<? extends androidx.room.RoomDatabase.Callback> list = com.netflix.games.progression.stats.db.StatsDatabase_Impl.getOpenCallbacks(database);
        if (list != null) {
            for (androidx.room.RoomDatabase.Callback callback : list) {
                callback.onOpen(_db);
            }
        }
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Clears Room's FTS content sync triggers before migration steps run.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
    }

    @Override
    @NonNull
    public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Builds the expected description: unique_key at primary-key position 1, every other
        // column at 0 (not in the key), all seven non-null, and no foreign keys or indices.
        HashMap<String, androidx.room.util.TableInfo.Column> _columnsStatsTable = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsStatsTable.put("unique_key", new androidx.room.util.TableInfo.Column("unique_key", "TEXT", true, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsTable.put("profile_guid", new androidx.room.util.TableInfo.Column("profile_guid", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsTable.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsTable.put("value", new androidx.room.util.TableInfo.Column("value", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsTable.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsTable.put("retries", new androidx.room.util.TableInfo.Column("retries", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsTable.put("first_sync_timestamp", new androidx.room.util.TableInfo.Column("first_sync_timestamp", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStatsTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        HashSet<androidx.room.util.TableInfo.Index> _indicesStatsTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        androidx.room.util.TableInfo _infoStatsTable = new androidx.room.util.TableInfo("stats_table", _columnsStatsTable, _foreignKeysStatsTable, _indicesStatsTable);
        // TableInfo.read reflects the file's actual table. Any difference in column type,
        // nullability, key position or default makes equals false, which yields a failed result
        // carrying both descriptions for Room to report.
        androidx.room.util.TableInfo _existingStatsTable = androidx.room.util.TableInfo.read(_db, "stats_table");
        if (! _infoStatsTable.equals(_existingStatsTable)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "stats_table(com.netflix.games.progression.stats.db.Stat).\n"
                    + " Expected:\n" + _infoStatsTable + "\n"
                    + " Found:\n" + _existingStatsTable);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
    }

    final StatsDatabase_Impl database;
}
