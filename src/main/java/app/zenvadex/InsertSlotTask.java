/*
 * When called, inserts one Slot through the DAO's shared insertion adapter inside a transaction
 * and returns Unit.
 */
package app.zenvadex;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertSlotTask implements Callable<Unit> {
    final Slot slot;
    final SlotDaoImpl dao;

    public InsertSlotTask(SlotDaoImpl slotDaoImpl, Slot slot) {
        this.dao = slotDaoImpl;
        this.slot = slot;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            // The adapter's SQL is INSERT OR REPLACE, so a row that clashes on a unique key is
            // replaced instead of raising a conflict error.
            this.dao.insertAdapter.insert(this.slot);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction rolls back unless setTransactionSuccessful ran, so a failed insert
            // leaves the table as it was.
            this.dao.database.endTransaction();
        }
    }
}
