/*
 * Builds an observable count of one profile's achievement rows by pairing a bound Room query with
 * a count callable.
 */
package achievements2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow

class CountFlowLambda(private val profileGuid: String) {
    suspend operator fun invoke(dao: AchievementDao): Flow<Int> {
        // Casts to reach the implementation's database; a DAO of any other class throws
        // ClassCastException here.
        val daoImpl = dao as AchievementDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? ", 1)
        // Binds the GUID to the only placeholder, index 1, matching the argument count given to
        // acquire.
        query.bindString(1, profileGuid)
        // Observes the achievement table and re-runs the count query on every change
        return CoroutinesRoom.createFlow(
            daoImpl.database,
            false,
            arrayOf("achievement_table"),
            AchievementCountCallable(daoImpl, query)
        )
    }
}
