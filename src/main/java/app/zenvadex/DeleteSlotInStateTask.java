/*
 * When called, deletes the rows for one profile and slot id whose state equals the given value,
 * running the DAO's shared statement in a transaction.
 */
package app.zenvadex;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteSlotInStateTask implements Callable<Unit> {
    final String profileGuid;
    final String slotId;
    final int state;
    final SlotDaoImpl dao;

    public DeleteSlotInStateTask(SlotDaoImpl slotDaoImpl, String str, String str2, int i) {
        this.dao = slotDaoImpl;
        this.profileGuid = str;
        this.slotId = str2;
        this.state = i;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() {
        SupportSQLiteStatement _stmt = this.dao.deleteSlotInStateStatement.acquire();
        _stmt.bindString(1, this.profileGuid);
        _stmt.bindString(2, this.slotId);
        // The third placeholder compares state by equality. For example, state 1 binds as 1L, and
        // only rows with state 1 are removed.
        _stmt.bindLong(3, (long) this.state);
        this.dao.database.beginTransaction();
        try {
            // A throw here skips setTransactionSuccessful, so endTransaction rolls back, and the
            // statement is still released.
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteSlotInStateStatement.release(_stmt);
        }
    }
}
