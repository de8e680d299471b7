/*
 * Runs a prepared Room query and collects the first column of every row as a string list in cursor
 * order, then closes the cursor and releases the query.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class StringListFetch implements Callable<List<? extends String>> {
    final RoomSQLiteQuery query;
    final SlotDaoImpl dao;

    public StringListFetch(SlotDaoImpl slotDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = slotDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public List<String> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Capacity matches the row count. An empty result still returns an empty, non-null
            // list.
            List<String> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Only column 0 is read, so the query's first selected column decides the values.
                result.add(_cursor.getString(0));
            }
            return result;
        } finally {
            _cursor.close();
            this.query.release();
        }
    }
}
