/*
 * Runs a prepared Room query on the DAO's database and collects the first column of each row as a
 * String, in cursor order, closing the cursor and releasing the query in finally.
 */
package achievements2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class NameListCallable implements Callable<List<String>> {
  final RoomSQLiteQuery _statement;

  final AchievementDaoImpl this$0;

  public NameListCallable(AchievementDaoImpl this$0, RoomSQLiteQuery _statement) {
    super();
    this.this$0 = this$0;
    this._statement = _statement;
  }

  @Override
  @NonNull
  public List<String> call() {
    final Cursor _cursor = DBUtil.query(this.this$0.__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is read by position, not name, so the query's first selected column must hold
        // the wanted text; no rows gives an empty list.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
