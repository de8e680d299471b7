/*
 * Runs a prepared Room query on the DAO's database and maps every returned row into a Slot,
 * collecting them in query order. The seven slot_table column indexes are resolved by name once,
 * before the loop, and reused for each row. The list is never null; no rows give an empty list.
 * The cursor is closed and the query released in finally, so each instance's query is used up by
 * its one call.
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

class SlotListFetch implements Callable<List<? extends Slot>> {
    final RoomSQLiteQuery query;
    final SlotDaoImpl dao;

    public SlotListFetch(SlotDaoImpl slotDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = slotDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public List<Slot> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // A column missing from the result throws IllegalArgumentException here, before any
            // row is converted.
            int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfLastSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_snapshot_id");
            int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
            int _cursorIndexOfRemoteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_timestamp");
            // Sizing the list by getCount fits it to the result. For example, 3 rows give a list
            // of capacity 3 holding 3 Slots.
            List<Slot> result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and stops after the last.
            while (_cursor.moveToNext()) {
                String string = _cursor.getString(_cursorIndexOfProfileGuid);
                String string2 = _cursor.getString(_cursorIndexOfSlotId);
                // Only content, last_snapshot_id, request_uuid and remote_timestamp are
                // null-checked. profile_guid and slot_id are read as they are.
                String string3 = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                int i = _cursor.getInt(_cursorIndexOfState);
                String string4 = _cursor.isNull(_cursorIndexOfLastSnapshotId) ? null : _cursor.getString(_cursorIndexOfLastSnapshotId);
                String string5 = _cursor.isNull(_cursorIndexOfRequestUuid) ? null : _cursor.getString(_cursorIndexOfRequestUuid);
                String string6 = _cursor.isNull(_cursorIndexOfRemoteTimestamp) ? null : _cursor.getString(_cursorIndexOfRemoteTimestamp);
                result.add(new Slot(string, string2, string3, i, string4, string5, string6));
            }
            return result;
        } finally {
            // Cleanup in finally runs even if mapping a row throws partway through the loop.
            _cursor.close();
            this.query.release();
        }
    }
}
