/*
 * Supplies the INSERT OR REPLACE SQL for slot_table and binds a Slot's seven fields to it, one
 * placeholder per column in the listed order. SlotDaoImpl owns the single instance, and
 * InsertSlotTask drives it inside a transaction.
 */
package app.zenvadex;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

class SlotInsertAdapter extends EntityInsertionAdapter<Slot> {
    final SlotDaoImpl dao;

    public SlotInsertAdapter(SlotDaoImpl slotDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = slotDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    @NonNull
    public String createQuery() {
        return "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`content`,`state`,`last_snapshot_id`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Slot slot) {
        // Placeholder indexes are 1-based and must follow the column list in createQuery.
        // Reordering one without the other would write values into the wrong columns.
        stmt.bindString(1, slot.profileGuid);
        stmt.bindString(2, slot.slotId);
        String str = slot.content;
        // Optional fields go through bindNull because bindString rejects null. Profile guid and
        // slot id are bound without this check.
        if (str == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, str);
        }
        // state widens from int to long for the integer binding. For example, 4 binds as 4L.
        stmt.bindLong(4, (long) slot.state);
        String str2 = slot.lastSnapshotId;
        if (str2 == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, str2);
        }
        String str3 = slot.requestUuid;
        if (str3 == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, str3);
        }
        String str4 = slot.remoteTimestamp;
        if (str4 == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, str4);
        }
    }
}
