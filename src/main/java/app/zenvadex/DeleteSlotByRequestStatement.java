/*
 * Holds the SQL that deletes the rows matching one profile guid, slot id and request uuid
 * together. SlotDaoImpl owns one instance, and DeleteSlotByRequestTask binds and runs it.
 */
package app.zenvadex;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteSlotByRequestStatement extends SharedSQLiteStatement {
    final SlotDaoImpl dao;

    public DeleteSlotByRequestStatement(SlotDaoImpl slotDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = slotDaoImpl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND request_uuid = ?";
    }
}
