/*
 * Runs the DAO's shared prepared update with key bound to placeholder 1 and value to placeholder
 * 2, inside a transaction. It returns how many rows the statement changed.
 */
package achievements2;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
class UpdateAchievementStringsTask implements Callable {
  final AchievementDaoImpl dao;

  final String key;

  final String value;

  @Override
  @NonNull
  public Integer call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateAchievementStrings.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, key);
    _argIndex = 2;
    _stmt.bindString(_argIndex, value);
    dao.__db.beginTransaction();
    try {
      // The number of rows updated or deleted, for example 0 when no row matched.
      final Integer _result = _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached, ending the transaction rolls it back; the
      // statement is then handed back to its holder for reuse.
      dao.__db.endTransaction();
      dao.__preparedStmtOfUpdateAchievementStrings.release(_stmt);
    }
  }

  public UpdateAchievementStringsTask(AchievementDaoImpl dao, String key, String value) {
    this.dao = dao;
    this.key = key;
    this.value = value;
  }
}
