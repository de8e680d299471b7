/*
 * Room implementation of ZenvaDexDatabase, in the form Room's compiler generates: it creates the
 * slot_table that SlotDao_Impl reads and writes, and hands out one SlotDao_Impl.
 * Room.databaseBuilder loads it by the name ZenvaDexDatabase_Impl.
 */
package com.netflix.nfgsdk.internal.zenvadex.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room.databaseBuilder instantiates this class and calls createOpenHelper,
 * createInvalidationTracker and slotDao on it; nothing in this file runs by itself.
 */
public final class ZenvaDexDatabase_Impl extends ZenvaDexDatabase {
  /**
   * Volatile so that a thread skipping the lock in slotDao sees a fully built SlotDao_Impl.
   */
  private volatile SlotDao _slotDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version; a database stored at another version goes
    // through Room's migration path, which calls onPreMigrate and onPostMigrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The composite primary key lets one slot keep a separate row per state, which SlotDao's
        // state-filtered queries rely on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, `remote_timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))");
        // Room's bookkeeping table: the single row with id 42 stores the schema identity hash that
        // RoomOpenHelper compares, on open, against the hash passed below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f1c1f4e2d8b7a6c5e4d3c2b1a098765')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only slot_table is dropped here, so room_master_table survives to be rewritten by
        // createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `slot_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker starts, because the tracker issues
        // its statements through it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before a migration; this schema has no FTS
        // tables, so nothing is found to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f1c1f4e2d8b7a6c5e4d3c2b1a098765", "3f1c1f4e2d8b7a6c5e4d3c2b1a098765");
    // configuration.name is the database file name; Room passes null for an in-memory database,
    // and the helper then keeps no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // slot_table is the only table observed, so writes through SlotDao_Impl are what notify Room's
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "slot_table");
  }

  @Override
  public void clearAllTables() {
    // false means no foreign-key handling is done while clearing; slot_table is emptied but not
    // dropped.
    performClear(false, "slot_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks the converters SlotDao_Impl requires against those supplied to the builder.
    _typeConvertersMap.put(SlotDao.class, SlotDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SlotDao slotDao() {
    // Double-checked locking: the fast path reads the volatile field without the lock, and the
    // synchronized block re-checks it so two threads never build two DAOs.
    if (_slotDao != null) {
      return _slotDao;
    } else {
      synchronized (this) {
        if (_slotDao == null) {
          _slotDao = new SlotDao_Impl(this);
        }
        return _slotDao;
      }
    }
  }
}
