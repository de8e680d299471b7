/*
 * Runs a prepared Room query on the DAO's database and returns the first row as a Slot, or null
 * when the cursor is empty. The column indexes for the seven slot_table fields are resolved by
 * name. The values are then read with null checks on the optional columns, and the cursor and
 * query are freed in finally.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

class SingleSlotQuery implements Callable<Slot> {
    final RoomSQLiteQuery query;
    final SlotDaoImpl dao;

    public SingleSlotQuery(SlotDaoImpl slotDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = slotDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @Nullable
    public Slot call() {
        Slot result = null;
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Name-based lookup keeps mapping correct even if the query reorders columns. A
            // missing name throws IllegalArgumentException before any data is read.
            int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfLastSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_snapshot_id");
            int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
            int _cursorIndexOfRemoteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_timestamp");
            // Only one row is mapped. If the cursor is empty, moveToFirst fails and null is
            // returned.
            if (_cursor.moveToFirst()) {
                String string = _cursor.getString(_cursorIndexOfProfileGuid);
                String string2 = _cursor.getString(_cursorIndexOfSlotId);
                // content, last_snapshot_id, request_uuid and remote_timestamp may be SQL NULL and
                // become null. profile_guid and slot_id have no such check.
                String string3 = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                int i = _cursor.getInt(_cursorIndexOfState);
                String string4 = _cursor.isNull(_cursorIndexOfLastSnapshotId) ? null : _cursor.getString(_cursorIndexOfLastSnapshotId);
                String string5 = _cursor.isNull(_cursorIndexOfRequestUuid) ? null : _cursor.getString(_cursorIndexOfRequestUuid);
                String string6 = _cursor.isNull(_cursorIndexOfRemoteTimestamp) ? null : _cursor.getString(_cursorIndexOfRemoteTimestamp);
                result = new Slot(string, string2, string3, i, string4, string5, string6);
            }
        } finally {
            // Cleanup sits in finally so that a throw during mapping still closes the cursor and
            // releases the query.
            _cursor.close();
            this.query.release();
        }
        // The return value is null when the query matched no row.
        return result;
    }
}
