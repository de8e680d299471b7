/*
 * Turns an AchievementEntry into one row of achievement_table for Room's insert machinery:
 * createQuery supplies the statement and bind fills its 17 parameters from the entity. Room calls
 * bind once per entity inserted through this adapter, so the column list and the bind indices must
 * stay in the same order.
 */
package achievements2

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.progression.achievements.db.AchievementEntry

/**
 * Insert adapter for table [AchievementEntry]
 */
class AchievementEntryInsertionAdapter(
    private val database: AchievementDaoImpl,
    roomDatabase: RoomDatabase,
) : EntityInsertionAdapter<AchievementEntry>(roomDatabase) {
    /**
     * OR REPLACE makes an insert that hits a primary key or uniqueness conflict delete the
     * existing row and write this one, so re-inserting an entry overwrites every column.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `achievement_table` (`profile_guid`,`name`,`title`,`locked_description`,`unlocked_description`,`locked_icon_url`,`unlocked_icon_url`,`unlock_timestamp`,`notification_timestamp`,`remote_create_timestamp`,`achievement_type`,`stat_name`,`stat_threshold_value`,`state`,`unlock_retry_count`,`notify_retry_count`,`locked_sort_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indices 1 to 17 follow the column list; each nullable field is bound as SQL NULL when
     * absent, and the rest are bound directly.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: AchievementEntry) {
        statement.bindString(1, entity.profileGuid)
        statement.bindString(2, entity.name)
        if (entity.title == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.title)
        }
        if (entity.lockedDescription == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.lockedDescription)
        }
        if (entity.unlockedDescription == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.unlockedDescription)
        }
        if (entity.lockedIconUrl == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.lockedIconUrl)
        }
        if (entity.unlockedIconUrl == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.unlockedIconUrl)
        }
        if (entity.unlockTimestamp == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, entity.unlockTimestamp)
        }
        if (entity.notificationTimestamp == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.notificationTimestamp)
        }
        if (entity.remoteCreateTimestamp == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, entity.remoteCreateTimestamp)
        }
        // achievementType is stored by enum ordinal, so stored values depend on the declaration
        // order of its constants.
        statement.bindLong(11, entity.achievementType.ordinal.toLong())
        if (entity.statName == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, entity.statName)
        }
        statement.bindLong(13, entity.statThresholdValue)
        // state is stored by its code, not its ordinal, which matches the integer states the DAO
        // queries filter on.
        statement.bindLong(14, entity.state.code.toLong())
        statement.bindLong(15, entity.unlockRetryCount.toLong())
        statement.bindLong(16, entity.notifyRetryCount.toLong())
        statement.bindLong(17, entity.lockedSortOrder.toLong())
    }
}
