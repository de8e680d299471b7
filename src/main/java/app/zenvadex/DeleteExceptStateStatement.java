/*
 * Holds the SQL that deletes one profile's rows for a single slot id whose state differs from a
 * given value. SlotDaoImpl owns one instance, and DeleteExceptStateTask binds and runs it.
 */
package app.zenvadex;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteExceptStateStatement extends SharedSQLiteStatement {
    final SlotDaoImpl dao;

    public DeleteExceptStateStatement(SlotDaoImpl slotDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = slotDaoImpl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state != ?";
    }
}
