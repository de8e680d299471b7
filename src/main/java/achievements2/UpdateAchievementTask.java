/*
 * Binds guid, retryCount and key to placeholders 1 to 3 of the DAO's
 * __preparedStmtOfResetAllUnlockRetries statement and runs it inside a transaction. The
 * affected-row count is discarded and Unit is returned.
 */
package achievements2;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
class UpdateAchievementTask implements Callable {
  final AchievementDaoImpl dao;

  final String guid;

  final int retryCount;

  final String key;

  @Override
  @NonNull
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfResetAllUnlockRetries.acquire();
    _stmt.bindString(1, guid);
    // The int is widened and bound as a long, the only numeric binding the statement offers.
    _stmt.bindLong(2, retryCount);
    _stmt.bindString(3, key);
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Ending the transaction comes first; without a prior setTransactionSuccessful it rolls
      // back. Releasing the statement second returns it to the shared holder.
      dao.__db.endTransaction();
      dao.__preparedStmtOfResetAllUnlockRetries.release(_stmt);
    }
  }

  public UpdateAchievementTask(AchievementDaoImpl dao, String guid, int retryCount, String key) {
    this.dao = dao;
    this.guid = guid;
    this.retryCount = retryCount;
    this.key = key;
  }
}
