/*
 * When called, deletes the slot rows for one profile and slot id that carry the given request
 * uuid, using the DAO's shared statement inside a transaction.
 */
package app.zenvadex;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteSlotByRequestTask implements Callable<Unit> {
    final String profileGuid;
    final String requestUuid;
    final String slotId;
    final SlotDaoImpl dao;

    public DeleteSlotByRequestTask(SlotDaoImpl slotDaoImpl, String str, String str2, String str3) {
        this.dao = slotDaoImpl;
        this.profileGuid = str;
        this.slotId = str2;
        this.requestUuid = str3;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() {
        // The statement comes from the DAO's shared holder and is handed back in finally, even
        // when the delete throws.
        SupportSQLiteStatement _stmt = this.dao.deleteSlotByRequestStatement.acquire();
        _stmt.bindString(1, this.profileGuid);
        _stmt.bindString(2, this.slotId);
        _stmt.bindString(3, this.requestUuid);
        this.dao.database.beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped. endTransaction
            // then rolls the delete back and the exception reaches the caller.
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteSlotByRequestStatement.release(_stmt);
        }
    }
}
