/*
 * Runs a prepared Room query against the DAO's database and turns every result row into an
 * AchievementEntry, returning them as a list in cursor order. The DAO and a RoomSQLiteQuery are
 * handed in at construction. call() opens a cursor and resolves the positions of all seventeen
 * columns by name once. It then walks the rows, turning NULL-able columns into Java nulls, the
 * type column into an enum by ordinal and the state column through AchievementConverters. The
 * cursor is closed and the query released whether mapping succeeds or throws.
 */
package achievements2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AchievementEntriesCallable implements Callable<List<com.netflix.games.progression.achievements.db.AchievementEntry>> {
  /**
   * Query to execute; call() releases it in its finally block, so one instance serves one run.
   */
  final RoomSQLiteQuery _statement;

  /**
   * DAO whose __db field supplies the database the query runs on.
   */
  final AchievementDaoImpl this$0;

  public AchievementEntriesCallable(AchievementDaoImpl this$0, RoomSQLiteQuery _statement) {
    super();
    this.this$0 = this$0;
    this._statement = _statement;
  }

  @Override
  @NonNull
  public List<com.netflix.games.progression.achievements.db.AchievementEntry> call() {
    // Passing false and null runs the query without copying the cursor into memory and with no
    // cancellation signal; the open cursor must be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(this.this$0.__db, _statement, false, null);
    try {
      // Each index is looked up once by name before the loop; a result set missing any of these
      // columns throws here, before any row is read, instead of producing partly filled entries.
      final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
      final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
      final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
      final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
      final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
      final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
      final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
      final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
      final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
      final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
      final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
      final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
      // Presized to the row count; a query with zero rows yields an empty list, never null.
      final List<com.netflix.games.progression.achievements.db.AchievementEntry> _result = new ArrayList<com.netflix.games.progression.achievements.db.AchievementEntry>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once in the order
      // the query returns them.
      while(_cursor.moveToNext()) {
        final com.netflix.games.progression.achievements.db.AchievementEntry _item;
        final String _tmpProfileGuid;
        // profile_guid and name are read without an isNull check, unlike the optional text columns
        // that follow.
        _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTitle;
        // Optional text columns are tested with isNull first so that a SQL NULL reaches the entry
        // as a Java null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpLockedDescription;
        if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
          _tmpLockedDescription = null;
        } else {
          _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
        }
        final String _tmpUnlockedDescription;
        if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
          _tmpUnlockedDescription = null;
        } else {
          _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
        }
        final String _tmpLockedIconUrl;
        if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
          _tmpLockedIconUrl = null;
        } else {
          _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
        }
        final String _tmpUnlockedIconUrl;
        if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
          _tmpUnlockedIconUrl = null;
        } else {
          _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
        }
        final Long _tmpUnlockTimestamp;
        // Timestamps go into boxed Long so a NULL stays null instead of collapsing to 0; a stored
        // 42 becomes Long 42, a NULL becomes null.
        if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
          _tmpUnlockTimestamp = null;
        } else {
          _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
        }
        final Long _tmpNotificationTimestamp;
        if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
          _tmpNotificationTimestamp = null;
        } else {
          _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
        }
        final Long _tmpRemoteCreateTimestamp;
        if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
          _tmpRemoteCreateTimestamp = null;
        } else {
          _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
        }
        final AchievementType _tmpAchievementType;
        final int _tmp;
        // No isNull check here: the ordinal must be a number from 0 to values().length - 1,
        // otherwise the array index throws; with three constants, 0 to 2 map to them and 3 fails,
        // and reordering the enum would change what stored rows mean.
        _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
        // the type column holds the enum ordinal
        _tmpAchievementType = AchievementType.values()[_tmp];
        final String _tmpStatName;
        if (_cursor.isNull(_cursorIndexOfStatName)) {
          _tmpStatName = null;
        } else {
          _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
        }
        final long _tmpStatThresholdValue;
        // Threshold is a primitive long read directly, unlike the nullable Long timestamps above.
        _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
        final AchievementState _tmpState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfState);
        // The stored int is mapped by AchievementConverters; if it returns null, the whole call
        // aborts with IllegalStateException rather than returning a partial list.
        final AchievementState _tmp_2 = AchievementConverters.toAchievementState(_tmp_1);
        if (_tmp_2 == null) {
          throw new java.lang.IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
        } else {
          _tmpState = _tmp_2;
        }
        final int _tmpUnlockRetryCount;
        // Both retry counters and the sort order are primitive ints read directly.
        _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
        final int _tmpNotifyRetryCount;
        _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
        final int _tmpLockedSortOrder;
        _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
        // Arguments follow the order of the column lookups above; swapping two of the same type,
        // such as the two icon URLs, would still compile but put values in the wrong fields.
        _item = new com.netflix.games.progression.achievements.db.AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception; release returns the query to Room's shared pool, so
      // this instance is not meant to be called again.
      _cursor.close();
      _statement.release();
    }
  }
}
