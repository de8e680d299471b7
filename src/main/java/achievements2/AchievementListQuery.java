/*
 * Runs a bound Room query against the DAO's database and turns each result row into an
 * AchievementEntry, returning them as a list in cursor order. The caller supplies the DAO and the
 * query. call() opens a cursor through DBUtil and resolves every column index by name once. It
 * then walks the rows and builds one entry per row from seventeen columns. The cursor is closed
 * and the query released in a finally block, so after one call, whether it returns or throws, the
 * query is back in Room's pool and the instance should not be called again.
 */
package achievements2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
class AchievementListQuery implements Callable {
  /**
   * Supplies the database through its __db field; nothing else on the DAO is touched here.
   */
  final AchievementDaoImpl dao;

  /**
   * Owned by this object from construction until it is released at the end of call().
   */
  final RoomSQLiteQuery query;

  @Override
  @NonNull
  public List<AchievementEntry> call() {
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal
    // is used.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Indexes are looked up once before the loop; getColumnIndexOrThrow fails fast if the
      // query's SELECT lacks any of these seventeen columns, so the query must return all of them.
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
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
      // The cursor starts before the first row, so each pass reads exactly one row and the loop
      // ends when none remain.
      while(_cursor.moveToNext()) {
        final String _item;
        // profile_guid and name are read with no null check, so these columns are treated as
        // required.
        _item = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _item_1;
        _item_1 = _cursor.getString(_cursorIndexOfName);
        final String _item_2;
        // Nullable text columns: SQL NULL becomes Java null, anything else is read as a string.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _item_3;
        if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getString(_cursorIndexOfLockedDescription);
        }
        final String _item_4;
        if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getString(_cursorIndexOfUnlockedDescription);
        }
        final String _item_5;
        if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getString(_cursorIndexOfLockedIconUrl);
        }
        final String _item_6;
        if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
          _item_6 = null;
        } else {
          _item_6 = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
        }
        // Timestamps use boxed Long so a NULL stays null instead of being read as a number.
        final Long _item_7;
        if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
          _item_7 = null;
        } else {
          _item_7 = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
        }
        final Long _item_8;
        if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
          _item_8 = null;
        } else {
          _item_8 = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
        }
        final Long _item_9;
        if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
          _item_9 = null;
        } else {
          _item_9 = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
        }
        final AchievementType _item_10;
        final int _tmp;
        // The stored int is used as an index into AchievementType.values(): 0 picks the first
        // constant, 1 the second, and a value outside the range throws
        // ArrayIndexOutOfBoundsException, so the enum's constant order must stay stable.
        _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
        _item_10 = AchievementType.values()[_tmp];
        final String _item_11;
        if (_cursor.isNull(_cursorIndexOfStatName)) {
          _item_11 = null;
        } else {
          _item_11 = _cursor.getString(_cursorIndexOfStatName);
        }
        final long _item_12;
        // Read as a primitive long with no null check, unlike the nullable columns above.
        _item_12 = _cursor.getLong(_cursorIndexOfStatThresholdValue);
        final AchievementState _item_13;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfState);
        // State goes through AchievementConverters.fromInt rather than an ordinal lookup; a null
        // result aborts the whole call with an exception, so no partial list is returned.
        final AchievementState _tmp_2 = AchievementConverters.fromInt(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
        } else {
          _item_13 = _tmp_2;
        }
        final int _item_14;
        _item_14 = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
        final int _item_15;
        _item_15 = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
        final int _item_16;
        _item_16 = _cursor.getInt(_cursorIndexOfLockedSortOrder);
        // Argument order must match the AchievementEntry constructor; adding a column means adding
        // an index lookup, a read and an argument here.
        _result.add(new AchievementEntry(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16));
      }
      return _result;
    } finally {
      // Runs even when a row fails to convert, so the cursor is never left open.
      _cursor.close();
      // Hands the query back to Room's shared pool; the query field must not be used after this
      // point.
      query.release();
    }
  }

  /**
   * Only stores references; no database work happens until call().
   */
  public AchievementListQuery(AchievementDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }
}
