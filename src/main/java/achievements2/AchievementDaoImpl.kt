/*
 * Implements AchievementDao over a Room database, keeping one insertion adapter and three shared
 * SQL statements, each built from this DAO and the database. The three batch methods run the
 * interface's default bodies inside withTransaction, so the writes those bodies make commit
 * together or roll back together if one fails.
 */
package achievements2

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry

public class AchievementDaoImpl(
  database: AchievementDatabase,
) : AchievementDao {

  public val converters: AchievementConverters = AchievementConverters()

  public val database: RoomDatabase = database

  public val insertionAdapter: EntityInsertionAdapter<AchievementEntry> =
      AchievementEntryInsertionAdapter(this, database)

  public val deleteStatement: SharedSQLiteStatement = IncrementUnlockRetryStatement(this, database)

  public val updateStatement: SharedSQLiteStatement = IncrementNotifyRetryStatement(this, database)

  public val resetStatement: SharedSQLiteStatement = DeleteAchievementStatement(this, database)

  public override suspend fun saveAchievementBatch(
    profileGuid: String,
    achievements: List<AchievementEntry>,
    state: Int,
  ): Unit = database.withTransaction {
    // super@AchievementDaoImpl reaches AchievementDao's default body; a plain call would re-enter
    // this override and recurse without end.
    super@AchievementDaoImpl.saveAchievementBatch(profileGuid, achievements, state)
  }

  public override suspend fun insertAchievements(achievements: Array<AchievementEntry>): Unit =
      database.withTransaction {
    // Same pattern: the default body runs inside the transaction opened above.
    super@AchievementDaoImpl.insertAchievements(achievements)
  }

  public override suspend fun updateAchievementBatch(
    profileGuid: String,
    achievements: List<AchievementEntry>,
    state: Int,
  ): Unit = database.withTransaction {
    super@AchievementDaoImpl.updateAchievementBatch(profileGuid, achievements, state)
  }
}
