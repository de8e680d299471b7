/*
 * Reads the same seventeen columns as AchievementListQuery and returns one AchievementEntry per
 * row. Here each value is held in a local named after its column before the entry is built. The
 * DAO provides the database and the caller provides a bound Room query. call() opens a cursor,
 * maps column names to indexes, converts each row and collects the results in cursor order. Both
 * the cursor and the query are freed in a finally block. After one call, the instance holds a
 * released query and should not be called again.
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
class AchievementListQueryAlt implements Callable {
  /**
   * Source of the database handle (__db) that the query runs on.
   */
  final AchievementDaoImpl dao;

  /**
   * Bound query, released by call() once the rows have been read.
   */
  final RoomSQLiteQuery query;

  @Override
  @NonNull
  public List<AchievementEntry> call() {
    // The cursor is not copied into memory (false) and no cancellation signal is attached (null).
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Every lookup throws if its column is absent, so a mismatch between the SELECT and these
      // names fails before any row is read.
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
      // Capacity equals the row count; zero rows give an empty, non-null list.
      final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
      // Each iteration advances one row and fills one entry; the loop stops after the last row.
      while(_cursor.moveToNext()) {
        final AchievementEntry _item;
        final String _tmpProfileGuid;
        // No isNull check here: profile_guid and name are assumed to hold values in every row.
        _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTitle;
        // For optional text columns, an SQL NULL is kept as null rather than read with getString.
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
        // Boxed Long keeps the difference between a missing timestamp (null) and a real value.
        final Long _tmpUnlockTimestamp;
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
        // The int is an ordinal into AchievementType.values(); for example, 2 selects the third
        // constant. Reordering the enum would change which type existing rows map to, and an
        // out-of-range value throws.
        _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
        _tmpAchievementType = AchievementType.values()[_tmp];
        final String _tmpStatName;
        if (_cursor.isNull(_cursorIndexOfStatName)) {
          _tmpStatName = null;
        } else {
          _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
        }
        final long _tmpStatThresholdValue;
        // Primitive long, read without a null check.
        _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
        final AchievementState _tmpState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfState);
        // AchievementConverters.fromInt maps the stored int to a state. If it returns null, the
        // exception below stops the whole call and discards any rows already collected.
        final AchievementState _tmp_2 = AchievementConverters.fromInt(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
        } else {
          _tmpState = _tmp_2;
        }
        // Retry counters and sort order are plain ints, read without null checks.
        final int _tmpUnlockRetryCount;
        _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
        final int _tmpNotifyRetryCount;
        _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
        final int _tmpLockedSortOrder;
        _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
        // The constructor's parameter order is positional, so these seventeen locals must line up
        // with the column order above; a new column needs a lookup, a read and an argument.
        _item = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor even if a conversion throws mid-loop.
      _cursor.close();
      // Returns the query to Room's pool, so the query field is unusable after call().
      query.release();
    }
  }

  /**
   * Just keeps the references; the query runs only when call() is invoked.
   */
  public AchievementListQueryAlt(AchievementDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }
}
