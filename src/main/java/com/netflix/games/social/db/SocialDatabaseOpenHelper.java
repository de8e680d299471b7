/*
 * Supplies Room's open helper with the schema of a database that holds one data table,
 * social_player_table, plus Room's master table. RoomOpenHelper calls createAllTables and then
 * onCreate on a new database. It runs onPreMigrate and onPostMigrate around version upgrades,
 * calls dropAllTables for a destructive migration, and checks onValidateSchema after creating or
 * migrating. Each hook passes its work to the callback lists held by the shared
 * SocialDatabase_Impl. onOpen hands the connection to that instance so its queries and
 * invalidation tracking use it.
 */
package com.netflix.games.social.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

class SocialDatabaseOpenHelper extends RoomOpenHelper.Delegate {

    /**
     * Owning database instance; every callback list and the open connection are read or set
     * through it.
     */
    final SocialDatabase_Impl impl;

    public SocialDatabaseOpenHelper(SocialDatabase_Impl socialDatabase_Impl, int version) {
        // Room compares this version with the one stored in the file to decide whether to create,
        // migrate or just open.
        super(version);
        this.impl = socialDatabase_Impl;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        // The composite key lets one profile_guid appear once per ucid. Column names, types and
        // NOT NULL flags here must match onValidateSchema exactly or validation fails.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `social_player_table` (`profile_guid` TEXT NOT NULL, `ucid` TEXT NOT NULL, `handle` TEXT, `avatar_url` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, `presence` TEXT NOT NULL, `presence_latest_timestamp` INTEGER, `presence_app_title` TEXT, `presence_app_id` INTEGER, `social_evidences` TEXT NOT NULL, PRIMARY KEY(`profile_guid`, `ucid`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running creation again
        // overwrites the stored identity hash instead of adding rows. Room compares this hash with
        // its own to catch schema changes.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'efc7ca41cc6948e7f656ae8f2fff16b2')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only the data table is dropped. Listeners hear onDestructiveMigration afterwards, and a
        // null list means none were registered.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `social_player_table`");
        List<RoomDatabase.Callback> list = SocialDatabase_Impl.getDropCallbacks(this.impl);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        List<RoomDatabase.Callback> list = SocialDatabase_Impl.getCreateCallbacks(this.impl);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        SocialDatabase_Impl socialDatabase_Impl = this.impl;
        // The connection is attached before the invalidation tracker starts and before user onOpen
        // callbacks run, so both see a usable database.
        SocialDatabase_Impl.setDatabase(socialDatabase_Impl, supportSQLiteDatabase);
        SocialDatabase_Impl.initInvalidationTracker(socialDatabase_Impl, supportSQLiteDatabase);
        List<RoomDatabase.Callback> list = SocialDatabase_Impl.getOpenCallbacks(this.impl);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        // Eleven entries, one per column of the CREATE statement.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(11);
        // The fourth argument is the column's position in the primary key: profile_guid 1 and ucid
        // 2 mirror PRIMARY KEY(profile_guid, ucid), and 0 marks a non-key column. The null means
        // no default value.
        hashMap.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
        hashMap.put("ucid", new TableInfo.Column("ucid", "TEXT", true, 2, null, 1));
        hashMap.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, 1));
        hashMap.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        hashMap.put("relationship", new TableInfo.Column("relationship", "INTEGER", true, 0, null, 1));
        hashMap.put("notification_state", new TableInfo.Column("notification_state", "INTEGER", true, 0, null, 1));
        hashMap.put("presence", new TableInfo.Column("presence", "TEXT", true, 0, null, 1));
        hashMap.put("presence_latest_timestamp", new TableInfo.Column("presence_latest_timestamp", "INTEGER", false, 0, null, 1));
        hashMap.put("presence_app_title", new TableInfo.Column("presence_app_title", "TEXT", false, 0, null, 1));
        hashMap.put("presence_app_id", new TableInfo.Column("presence_app_id", "INTEGER", false, 0, null, 1));
        hashMap.put("social_evidences", new TableInfo.Column("social_evidences", "TEXT", true, 0, null, 1));
        // Empty sets mean the table must have no foreign keys or indices, so an index added on
        // disk without updating these makes validation fail.
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<>(0);
        TableInfo tableInfo = new TableInfo("social_player_table", hashMap, foreignKeys, indices);
        TableInfo existingTableInfo = TableInfo.read(supportSQLiteDatabase, "social_player_table");
        // TableInfo.equals compares table name, columns, foreign keys and indices; for example, a
        // profile_guid stored as INTEGER on disk makes this false.
        if (tableInfo.equals(existingTableInfo)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // A failed result carries both schemas in its message so the differing column can be seen.
        return new RoomOpenHelper.ValidationResult(false, "social_player_table(com.netflix.games.social.db.SocialPlayerEntry).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
    }
}
