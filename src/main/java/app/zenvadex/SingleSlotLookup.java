/*
 * Runs a prepared Room query and turns its first row into a Slot, returning null if the result is
 * empty. Each of the seven slot_table columns is located by name, and then the row's values are
 * copied into a new Slot. Closing the cursor and releasing the query both happen in finally,
 * whether or not reading succeeds.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

class SingleSlotLookup implements Callable<Slot> {
    final RoomSQLiteQuery query;
    final SlotDaoImpl dao;

    public SingleSlotLookup(SlotDaoImpl slotDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = slotDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @Nullable
    public Slot call() {
        Slot result = null;
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Because each column is found by name, the query's column order does not matter. A
            // column absent from the result throws IllegalArgumentException here.
            int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfLastSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_snapshot_id");
            int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
            int _cursorIndexOfRemoteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_timestamp");
            // moveToFirst returns false for an empty result, which leaves result null. When there
            // are several rows, only the first is used.
            if (_cursor.moveToFirst()) {
                // The two key columns are read directly. The four optional text columns are
                // checked with isNull first, so SQL NULL maps to a Java null.
                String string = _cursor.getString(_cursorIndexOfProfileGuid);
                String string2 = _cursor.getString(_cursorIndexOfSlotId);
                String string3 = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                int i = _cursor.getInt(_cursorIndexOfState);
                String string4 = _cursor.isNull(_cursorIndexOfLastSnapshotId) ? null : _cursor.getString(_cursorIndexOfLastSnapshotId);
                String string5 = _cursor.isNull(_cursorIndexOfRequestUuid) ? null : _cursor.getString(_cursorIndexOfRequestUuid);
                String string6 = _cursor.isNull(_cursorIndexOfRemoteTimestamp) ? null : _cursor.getString(_cursorIndexOfRemoteTimestamp);
                result = new Slot(string, string2, string3, i, string4, string5, string6);
            }
        } finally {
            _cursor.close();
            // Releasing the query in finally ties its lifetime to this single call.
            this.query.release();
        }
        // A null result means no row was found.
        return result;
    }
}
