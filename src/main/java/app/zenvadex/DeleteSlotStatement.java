/*
 * Holds the SQL that deletes every row for one profile guid and slot id, whatever their state.
 * SlotDaoImpl owns one instance, and DeleteSlotTask runs it.
 */
package app.zenvadex;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteSlotStatement extends SharedSQLiteStatement {
    final SlotDaoImpl dao;

    public DeleteSlotStatement(SlotDaoImpl slotDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = slotDaoImpl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ?";
    }
}
