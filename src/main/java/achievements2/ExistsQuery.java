/*
 * Runs a bound query and reports whether the first column of its first row is nonzero, with false
 * when there are no rows. The query is released after the first call.
 */
package achievements2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
class ExistsQuery implements Callable {
  final AchievementDaoImpl dao;

  final RoomSQLiteQuery query;

  @Override
  @NonNull
  public Boolean call() {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero value counts as true: 1 or 5 give true, and 0 gives false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }

  public ExistsQuery(AchievementDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }
}
