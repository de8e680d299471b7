/*
 * When called, removes all rows for one profile and slot id by binding the two keys to the DAO's
 * shared delete statement inside a transaction.
 */
package app.zenvadex;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteSlotTask implements Callable<Unit> {
    final String profileGuid;
    final String slotId;
    final SlotDaoImpl dao;

    public DeleteSlotTask(SlotDaoImpl slotDaoImpl, String str, String str2) {
        this.dao = slotDaoImpl;
        this.profileGuid = str;
        this.slotId = str2;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() {
        // The statement is acquired from its shared holder here and released in finally, so it is
        // handed back even on failure.
        SupportSQLiteStatement _stmt = this.dao.deleteSlotStatement.acquire();
        _stmt.bindString(1, this.profileGuid);
        _stmt.bindString(2, this.slotId);
        this.dao.database.beginTransaction();
        try {
            // Zero matching rows is not an error; the transaction still commits and Unit is
            // returned.
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteSlotStatement.release(_stmt);
        }
    }
}
