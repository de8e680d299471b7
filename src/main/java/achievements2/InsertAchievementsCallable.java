/*
 * Inserts an array of AchievementEntry objects through the DAO's insertion adapter inside one
 * database transaction and returns Kotlin's Unit.
 */
package achievements2;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertAchievementsCallable implements Callable<Unit> {
  final com.netflix.games.progression.achievements.db.AchievementEntry[] _items;

  final AchievementDaoImpl this$0;

  public InsertAchievementsCallable(AchievementDaoImpl this$0, com.netflix.games.progression.achievements.db.AchievementEntry[] _items) {
    super();
    this.this$0 = this$0;
    this._items = _items;
  }

  @Override
  @NonNull
  public Unit call() {
    this$0.__db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // back, undoing any items already inserted by this call.
      this$0.insertionAdapter.insert(_items);
      this$0.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this$0.__db.endTransaction();
    }
  }
}
