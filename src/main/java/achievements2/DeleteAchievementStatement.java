/*
 * Supplies Room with the SQL for a reusable statement that deletes the achievement rows matching a
 * given profile_guid and name.
 */
package achievements2;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAchievementStatement extends SharedSQLiteStatement {
  final AchievementDaoImpl this$0;

  public DeleteAchievementStatement(AchievementDaoImpl this$0, RoomDatabase database) {
    super(database);
    this.this$0 = this$0;
  }

  @NonNull
  @Override
  public String createQuery() {
    // Placeholders bind in order, profile_guid then name; if no row matches, nothing is deleted.
    final String _query = "DELETE FROM achievement_table where profile_guid = ? AND name = ?";
    return _query;
  }
}
