/*
 * When called, deletes every row for one profile and slot id except the rows in the given state.
 * It runs the DAO's shared statement inside a transaction and binds values in placeholder order:
 * profile guid, slot id, state.
 */
package app.zenvadex;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteExceptStateTask implements Callable<Unit> {
    final SlotDaoImpl dao;
    final String profileGuid;
    final int state;

    public DeleteExceptStateTask(SlotDaoImpl slotDaoImpl, String str, String str2, int i) {
        this.dao = slotDaoImpl;
        this.profileGuid = str;
        this.slotId = str2;
        this.state = i;
    }

    final String slotId;

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() {
        // acquire hands out the DAO's cached statement, and the finally block must release it so
        // that later calls can use it again.
        SupportSQLiteStatement _stmt = this.dao.deleteExceptStateStatement.acquire();
        _stmt.bindString(1, this.profileGuid);
        _stmt.bindString(2, this.slotId);
        // The int state widens to a long for the integer binding. For example, state 2 binds as
        // 2L, so rows with state 2 are kept and all other rows for that profile and slot are
        // deleted.
        _stmt.bindLong(3, (long) this.state);
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteExceptStateStatement.release(_stmt);
        }
    }
}
