/*
 * Runs a prepared Room query and returns the first column of each row as a list of strings in
 * cursor order. The cursor and query are released in finally.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class StringListQuery implements Callable<List<? extends String>> {
    final RoomSQLiteQuery query;
    final SlotDaoImpl dao;

    public StringListQuery(SlotDaoImpl slotDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = slotDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public List<String> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The list is sized to the row count. For example, 2 rows give 2 strings, and no rows
            // give an empty list.
            List<String> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row contributes exactly one element, read from column 0. Any other selected
                // columns are ignored.
                result.add(_cursor.getString(0));
            }
            return result;
        } finally {
            _cursor.close();
            this.query.release();
        }
    }
}
