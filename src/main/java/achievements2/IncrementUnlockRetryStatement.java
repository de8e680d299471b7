/*
 * Supplies Room with a reusable UPDATE that adds one to unlock_retry_count on the achievement rows
 * matching a profile_guid, state and name.
 */
package achievements2;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class IncrementUnlockRetryStatement extends SharedSQLiteStatement {
  final AchievementDaoImpl this$0;

  public IncrementUnlockRetryStatement(AchievementDaoImpl this$0, RoomDatabase database) {
    super(database);
    this.this$0 = this$0;
  }

  @NonNull
  @Override
  public String createQuery() {
    // Placeholders bind as profile_guid, state, name; state is compared against the stored int,
    // and a matching count of 0 becomes 1.
    final String _query = "\n    UPDATE achievement_table\n    SET unlock_retry_count = unlock_retry_count + 1\n    WHERE profile_guid = ?\n    AND state = ?\n    AND name = ?\n    ";
    return _query;
  }
}
