/*
 * Returns the first column of the first row of a bound query as an Integer, with 0 for an empty
 * result. Each call closes its cursor. The query is released only when the object is finalized.
 */
package achievements2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
class CountQueryAlt implements Callable {
  final AchievementDaoImpl dao;

  final RoomSQLiteQuery query;

  @Override
  @NonNull
  public Integer call() {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final Integer _result;
      // An empty result skips getInt and yields 0; extra rows are never read.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public CountQueryAlt(AchievementDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public void finalize() {
    query.release();
  }
}
