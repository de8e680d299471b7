/*
 * Runs a prepared Room query and returns the first column of its first row as a string, or null.
 * The query is released once the call ends.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class FirstStringQuery implements Callable<String> {
    final RoomSQLiteQuery query;
    final SlotDaoImpl dao;

    public FirstStringQuery(SlotDaoImpl slotDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = slotDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @Nullable
    public String call() {
        String str = null;
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The result is null both when no row exists and when that first cell holds SQL NULL.
            // Any later rows or columns are ignored.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                str = _cursor.getString(0);
            }
            return str;
        } finally {
            // The cursor is closed and the query released in finally, so both happen even when
            // reading throws.
            _cursor.close();
            this.query.release();
        }
    }
}
