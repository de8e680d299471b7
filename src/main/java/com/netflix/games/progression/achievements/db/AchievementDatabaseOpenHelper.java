/*
 * Defines, builds and checks the local SQLite schema for achievement_table through Room's
 * open-helper delegate hooks, and adds a string helper unrelated to the schema. Room calls
 * createAllTables for a new file, dropAllTables on destructive migration, onValidateSchema to
 * compare the expected columns with what the file holds, and onOpen once the connection is ready.
 * Each lifecycle hook then forwards to the callback lists kept by the owning
 * AchievementDatabase_Impl. The static decryptString XORs a string against a table built on first
 * use and kept in the public static xorKeyTable, which every call shares.
 */
package com.netflix.games.progression.achievements.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room open helper delegate that creates and validates the achievement table.
 */
class AchievementDatabaseOpenHelper
        extends
        androidx.room.RoomOpenHelper.Delegate {

    /**
     * The owner is kept so the hooks can fetch its callback lists and attach the opened connection
     * to it; version goes to the Room base class, which compares it with the file's stored
     * version.
     */
    public AchievementDatabaseOpenHelper(AchievementDatabase_Impl achievementDatabase, int version) {
        super(version);
        this.database = achievementDatabase;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Rows are keyed by profile_guid plus name, so one achievement name can appear once per
        // profile. IF NOT EXISTS makes re-running harmless, and DEFAULT 0 lets rows inserted
        // without locked_sort_order stay valid. Any column change here must be mirrored in
        // onValidateSchema, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, `locked_sort_order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`profile_guid`, `name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single identity row, so repeated creation leaves one
        // row holding this hash, which Room checks on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '623e9f6e7588ea785c174e051d3c9510')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // The table is dropped before the drop callbacks run, so they see the emptied schema; a
        // null callback list is skipped.
        _db.execSQL("DROP TABLE IF EXISTS `achievement_table`");
        List<? extends androidx.room.RoomDatabase.Callback> list = com.netflix.games.progression.achievements.db.AchievementDatabase_Impl.getDropCallbacks(database);
        if (list != null) {
            for (androidx.room.RoomDatabase.Callback callback : list) {
                callback.onDestructiveMigration(_db);
            }
        }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // Only forwards to the owner's create callbacks; the tables themselves are made in
        // createAllTables.
        List<? extends androidx.room.RoomDatabase.Callback> list = com.netflix.games.progression.achievements.db.AchievementDatabase_Impl.getCreateCallbacks(database);
        if (list != null) {
            for (androidx.room.RoomDatabase.Callback callback : list) {
                callback.onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The connection is attached and the invalidation tracker set up before any open callback
        // runs, so callbacks that query through the database find it ready.
        AchievementDatabase_Impl.setDatabase(database, _db);
        AchievementDatabase_Impl.initInvalidationTracker(database, _db);
        List<? extends androidx.room.RoomDatabase.Callback> list = com.netflix.games.progression.achievements.db.AchievementDatabase_Impl.getOpenCallbacks(database);
        if (list != null) {
            for (androidx.room.RoomDatabase.Callback callback : list) {
                callback.onOpen(_db);
            }
        }
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Clears Room's FTS content sync triggers before migration steps alter tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
    }

    @Override
    @NonNull
    public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape of achievement_table: 17 columns, no foreign keys and no
        // indices. The fourth Column argument is the primary-key position, so profile_guid is 1
        // and name is 2, matching PRIMARY KEY(profile_guid, name); 0 marks a column outside the
        // key.
        HashMap<String, androidx.room.util.TableInfo.Column> _columnsAchievementTable = new HashMap<String, androidx.room.util.TableInfo.Column>(17);
        _columnsAchievementTable.put("profile_guid", new androidx.room.util.TableInfo.Column("profile_guid", "TEXT", true, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 2, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("locked_description", new androidx.room.util.TableInfo.Column("locked_description", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("unlocked_description", new androidx.room.util.TableInfo.Column("unlocked_description", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("locked_icon_url", new androidx.room.util.TableInfo.Column("locked_icon_url", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("unlocked_icon_url", new androidx.room.util.TableInfo.Column("unlocked_icon_url", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("unlock_timestamp", new androidx.room.util.TableInfo.Column("unlock_timestamp", "INTEGER", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("notification_timestamp", new androidx.room.util.TableInfo.Column("notification_timestamp", "INTEGER", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("remote_create_timestamp", new androidx.room.util.TableInfo.Column("remote_create_timestamp", "INTEGER", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("achievement_type", new androidx.room.util.TableInfo.Column("achievement_type", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("stat_name", new androidx.room.util.TableInfo.Column("stat_name", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("stat_threshold_value", new androidx.room.util.TableInfo.Column("stat_threshold_value", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("state", new androidx.room.util.TableInfo.Column("state", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("unlock_retry_count", new androidx.room.util.TableInfo.Column("unlock_retry_count", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("notify_retry_count", new androidx.room.util.TableInfo.Column("notify_retry_count", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        // The default "0" must match DEFAULT 0 in the CREATE statement, because defaults are part
        // of the comparison.
        _columnsAchievementTable.put("locked_sort_order", new androidx.room.util.TableInfo.Column("locked_sort_order", "INTEGER", true, 0, "0", androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAchievementTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        HashSet<androidx.room.util.TableInfo.Index> _indicesAchievementTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        androidx.room.util.TableInfo _infoAchievementTable = new androidx.room.util.TableInfo("achievement_table", _columnsAchievementTable, _foreignKeysAchievementTable, _indicesAchievementTable);
        // Reads the table as it actually exists in the file; a type, nullability, key position or
        // default that differs from the expected map makes equals false.
        androidx.room.util.TableInfo _existingAchievementTable = androidx.room.util.TableInfo.read(_db, "achievement_table");
        if (! _infoAchievementTable.equals(_existingAchievementTable)) {
            // A false result carrying both descriptions lets Room report the mismatch rather than
            // run against an unexpected schema.
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "achievement_table(com.netflix.games.progression.achievements.db.AchievementEntry).\n"
                    + " Expected:\n" + _infoAchievementTable + "\n"
                    + " Found:\n" + _existingAchievementTable);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
    }

    final AchievementDatabase_Impl database;

    /**
     * Public and static, so one table is shared by all calls, and any code that assigns it changes
     * what decryptString returns; null means not yet built.
     */
    public static char[] xorKeyTable;

    public static String decryptString(String inputString) {
        // Build the shared key table on first use
        char[] keyTable = com.netflix.games.progression.achievements.db.AchievementDatabaseOpenHelper.xorKeyTable;
        if (keyTable == null) {
            com.netflix.games.progression.achievements.db.AchievementDatabaseOpenHelper.xorKeyTable = new char[32767];
            int randomKey = 3;
            // Fill the table with a fixed, deterministic sequence
            for (var i = 0; i < 32767; i++) {
                // Each step adds the previous value, its XOR with the index, and 10, then takes
                // the result modulo 63 ('0' + 15), so every entry lies in 0..62. The operands stay
                // small, so the int sum cannot overflow.
                randomKey = (randomKey + (randomKey ^ i) + 10) % (char) ('0' + 15);
                com.netflix.games.progression.achievements.db.AchievementDatabaseOpenHelper.xorKeyTable[i] = (char)randomKey;
            }
        }

        // XOR each input char with the key table entry at the same index
        char[] decryptedString = new char[inputString.length()];
        char[] encryptedString = inputString.toCharArray();

        // The output has the input's length, and each char is input[i] XOR table[i], so applying
        // the method twice returns the original text. An empty input gives an empty string, and an
        // input longer than 32767 chars runs past the table and throws
        // ArrayIndexOutOfBoundsException.
        for (var i = 0; i < inputString.length(); i++)
            decryptedString[i] += (char)(encryptedString[i] ^ com.netflix.games.progression.achievements.db.AchievementDatabaseOpenHelper.xorKeyTable[i]);
        return new String(decryptedString);
    }
}
