/*
 * Runs a prepared Room query and returns all matching rows as a list of Slot objects in cursor
 * order. Column indexes for the seven slot_table fields are found by name once and then reused on
 * each row. An empty result yields an empty list rather than null. The cursor and query are
 * released in finally whether or not the mapping succeeds.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SlotListQuery implements Callable<List<? extends Slot>> {
    final RoomSQLiteQuery query;
    final SlotDaoImpl dao;

    public SlotListQuery(SlotDaoImpl slotDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = slotDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public List<Slot> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Lookup by name makes the mapping independent of the query's column order. Any absent
            // column throws IllegalArgumentException.
            int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfLastSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_snapshot_id");
            int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
            int _cursorIndexOfRemoteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_timestamp");
            // The capacity comes from the row count. For example, a cursor of 0 rows gives an
            // empty list that is still returned.
            List<Slot> result = new ArrayList<>(_cursor.getCount());
            // Iteration starts before the first row, so every row, including the first, is read
            // once by moveToNext.
            while (_cursor.moveToNext()) {
                String string = _cursor.getString(_cursorIndexOfProfileGuid);
                String string2 = _cursor.getString(_cursorIndexOfSlotId);
                // SQL NULL in the four optional text columns becomes Java null. The two key
                // columns are read without a check.
                String string3 = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                int i = _cursor.getInt(_cursorIndexOfState);
                String string4 = _cursor.isNull(_cursorIndexOfLastSnapshotId) ? null : _cursor.getString(_cursorIndexOfLastSnapshotId);
                String string5 = _cursor.isNull(_cursorIndexOfRequestUuid) ? null : _cursor.getString(_cursorIndexOfRequestUuid);
                String string6 = _cursor.isNull(_cursorIndexOfRemoteTimestamp) ? null : _cursor.getString(_cursorIndexOfRemoteTimestamp);
                result.add(new Slot(string, string2, string3, i, string4, string5, string6));
            }
            return result;
        } finally {
            // The finally block closes the cursor and releases the query even when a row fails to
            // convert.
            _cursor.close();
            this.query.release();
        }
    }
}
