/*
 * Runs the DAO's __preparedStmtOfUpdateRetryCount statement inside a transaction, with guid,
 * retryCount and key bound to placeholders 1, 2 and 3. It discards the row count and returns Unit.
 */
package achievements2;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
class UpdateAchievementTaskAlt implements Callable {
  final AchievementDaoImpl dao;

  final String guid;

  final int retryCount;

  final String key;

  @Override
  @NonNull
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateRetryCount.acquire();
    _stmt.bindString(1, guid);
    // Binding is positional, so the order guid, retryCount, key must match the placeholders in the
    // prepared SQL.
    _stmt.bindLong(2, retryCount);
    _stmt.bindString(3, key);
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // A failed execute leaves the transaction unmarked, so ending it rolls back; the statement
      // is always released afterwards for the next caller.
      dao.__db.endTransaction();
      dao.__preparedStmtOfUpdateRetryCount.release(_stmt);
    }
  }

  public UpdateAchievementTaskAlt(AchievementDaoImpl dao, String guid, int retryCount, String key) {
    this.dao = dao;
    this.guid = guid;
    this.retryCount = retryCount;
    this.key = key;
  }
}
