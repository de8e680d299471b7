/*
 * Extends AchievementDao with helpers that cast the receiver to AchievementDaoImpl, build Room
 * queries over achievement_table by hand, and run them on its db through callables defined
 * elsewhere in the package. One-shot reads go through CoroutinesRoom.execute with a cancellation
 * signal. The Flow helpers use createFlow, which re-runs the query whenever achievement_table
 * changes. Every helper except the two retry-count ones needs the receiver to be an
 * AchievementDaoImpl, or the cast throws. mergeAchievements reads each stored row before writing,
 * so the row it writes combines old and new values.
 */
package achievements2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.Transaction
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

fun AchievementDao.countUnlockAchievementsFlow(
    profileGuid: String,
    achievementStates: List<Int> = AchievementState.doneStates,
): Flow<Int?> {
    val dao = this as AchievementDaoImpl
    val builder = StringUtil.newStringBuilder()
    builder.append("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ")
    builder.append("?")
    builder.append(" AND state IN (")
    val size = achievementStates.size
    StringUtil.appendPlaceholders(builder, size)
    builder.append(")")
    // The argument count is one for the profile plus one per state. States [a, b] give "state IN
    // (?,?)" with 3 arguments: the profile at 1, a at 2 and b at 3. An empty list gives "IN ()"
    // and 1 argument.
    val query = RoomSQLiteQuery.acquire(builder.toString(), size + 1)
    query.bindString(1, profileGuid)
    var index = 2
    for (state in achievementStates) {
        query.bindLong(index, state.toLong())
        index++
    }
    return CoroutinesRoom.createFlow(dao.db, false, arrayOf("achievement_table"), CountAchievementsCallable(dao, query))
}

/**
 * Returns the profile's rows in one state, ordered by unlock_timestamp ascending; the signal lets
 * cancelling the caller's coroutine abort the read.
 */
suspend fun AchievementDao.getAchievementsAwaitingServerUnlock(
    profileGuid: String,
    state: Int = 3,
): List<AchievementEntry> {
    val dao = this as AchievementDaoImpl
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp",
        2
    )
    query.bindString(1, profileGuid)
    query.bindLong(2, state.toLong())
    val signal = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(dao.db, false, signal, AchievementsAwaitingUnlockCallable(dao, query))
}

suspend fun AchievementDao.getNotifyAchievements(
    profileGuid: String,
    state: Int = 4,
): List<AchievementEntry> {
    val dao = this as AchievementDaoImpl
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp ASC ",
        2
    )
    query.bindString(1, profileGuid)
    query.bindLong(2, state.toLong())
    val signal = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(dao.db, false, signal, NotifyAchievementsCallable(dao, query))
}

/**
 * Differs from getNotifyAchievements only in its default state and in ordering by
 * notification_timestamp, where SQLite places NULL values first.
 */
suspend fun AchievementDao.getAchievementsAwaitingServerNotify(
    profileGuid: String,
    state: Int = 5,
): List<AchievementEntry> {
    val dao = this as AchievementDaoImpl
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY notification_timestamp ASC ",
        2
    )
    query.bindString(1, profileGuid)
    query.bindLong(2, state.toLong())
    val signal = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(dao.db, false, signal, AchievementsAwaitingNotifyCallable(dao, query))
}

@Transaction
suspend fun AchievementDao.updateUnlockStates(
    profileGuid: String,
    entries: List<AchievementEntry>,
    state: Int,
) {
    // Runs one write per entry, each through execute with inTransaction true, handing
    // UpdateUnlockStateCallable the profile, the target state and the entry's name; an empty list
    // writes nothing.
    entries.map { entry ->
        val dao = this as AchievementDaoImpl
        CoroutinesRoom.execute(dao.db, true, UpdateUnlockStateCallable(dao, profileGuid, state, entry.name))
    }
}

/**
 * Lists the profile's rows whose state is in achievementStates, with done states first and then
 * locked states; a state in neither list gets NULL from the first CASE, which SQLite sorts before
 * 0. Done rows go newest unlock_timestamp first, and locked rows go by locked_sort_order
 * ascending, then newest remote_create_timestamp.
 */
fun AchievementDao.getAchievementsFlow(
    profileGuid: String,
    achievementStates: List<Int>,
    doneStates: List<Int> = AchievementState.doneStates,
    lockedStates: List<Int> = AchievementState.lockedStates,
): Flow<List<AchievementEntry>> {
    val dao = this as AchievementDaoImpl
    val builder = StringUtil.newStringBuilder()
    builder.append("\n")
    builder.append("    SELECT * FROM achievement_table")
    builder.append("\n")
    builder.append("    WHERE profile_guid = ")
    builder.append("?")
    builder.append(" AND state IN (")
    val size = achievementStates.size
    StringUtil.appendPlaceholders(builder, size)
    builder.append(")")
    builder.append("\n")
    builder.append("    ORDER BY")
    builder.append("\n")
    builder.append("        CASE")
    builder.append("\n")
    builder.append("            WHEN state IN (")
    val doneSize = doneStates.size
    StringUtil.appendPlaceholders(builder, doneSize)
    builder.append(") THEN 0")
    builder.append("\n")
    builder.append("            WHEN state IN (")
    val lockedSize = lockedStates.size
    StringUtil.appendPlaceholders(builder, lockedSize)
    builder.append(") THEN 1")
    builder.append("\n")
    builder.append("        END,")
    builder.append("\n")
    builder.append("        CASE")
    builder.append("\n")
    builder.append("            WHEN state IN (")
    StringUtil.appendPlaceholders(builder, doneSize)
    builder.append(") THEN unlock_timestamp")
    builder.append("\n")
    builder.append("        END DESC,")
    builder.append("\n")
    builder.append("        CASE")
    builder.append("\n")
    builder.append("            WHEN state IN (")
    StringUtil.appendPlaceholders(builder, lockedSize)
    builder.append(") THEN locked_sort_order")
    builder.append("\n")
    builder.append("        END ASC,")
    builder.append("\n")
    builder.append("        CASE")
    builder.append("\n")
    builder.append("            WHEN state IN (")
    StringUtil.appendPlaceholders(builder, lockedSize)
    builder.append(") THEN remote_create_timestamp")
    builder.append("\n")
    builder.append("        END DESC")
    builder.append("\n")
    // Each CASE repeats its placeholders, so with 3 achievement states, 2 done states and 1 locked
    // state the count is 3 + 1 + 2 + 1 + 2 + 1 + 1 = 11.
    val query = RoomSQLiteQuery.acquire(
        builder.toString(),
        size + 1 + doneSize + lockedSize + doneSize + lockedSize + lockedSize
    )
    query.bindString(1, profileGuid)
    // Bind the lists in the order their placeholders appear in the query.
    var index = 2
    // This list must mirror the query text, with done appearing twice and locked three times, or
    // values land in the wrong CASE.
    for (states in listOf(achievementStates, doneStates, lockedStates, doneStates, lockedStates, lockedStates)) {
        for (state in states) {
            query.bindLong(index, state.toLong())
            index++
        }
    }
    return CoroutinesRoom.createFlow(dao.db, false, arrayOf("achievement_table"), AchievementsFlowCallable(dao, query))
}

suspend fun AchievementDao.incrementAwaitUnlockRetryCount(
    profileGuid: String,
    arrayString: List<String>,
    state: Int = 3,
) {
    // Resolves to the DAO's own member implementation.
    return incrementAwaitUnlockRetryCount(profileGuid, arrayString, state)
}

/**
 * Flow counterpart of getNotifyAchievements with the same SQL and bindings.
 */
fun AchievementDao.getNotifyAchievementsFlow(
    profileGuid: String,
    state: Int = 4,
): Flow<List<AchievementEntry>> {
    val dao = this as AchievementDaoImpl
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp ASC",
        2
    )
    query.bindString(1, profileGuid)
    query.bindLong(2, state.toLong())
    return CoroutinesRoom.createFlow(dao.db, false, arrayOf("achievement_table"), NotifyAchievementsFlowCallable(dao, query))
}

@Transaction
suspend fun AchievementDao.updateNotifyStates(
    profileGuid: String,
    entries: List<AchievementEntry>,
    state: Int,
) {
    // Same per-entry pattern as updateUnlockStates, using UpdateNotifyStateCallable.
    entries.map { entry ->
        val dao = this as AchievementDaoImpl
        CoroutinesRoom.execute(dao.db, true, UpdateNotifyStateCallable(dao, profileGuid, state, entry.name))
    }
}

suspend fun AchievementDao.incrementAwaitNotifyRetryCount(
    profileGuid: String,
    arrayString: List<String>,
    state: Int = 5,
) {
    // Resolves to the DAO's own member implementation.
    return incrementAwaitNotifyRetryCount(profileGuid, arrayString, state)
}

@Transaction
suspend fun AchievementDao.mergeAchievements(vararg entries: AchievementEntry) {
    // Produces one row per argument, in argument order, each looked up by profileGuid and name
    // before the single write below.
    val merged = entries.map { entry ->
        val dao = this as AchievementDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM achievement_table WHERE profile_guid = ? AND name = ? LIMIT 1",
            2
        )
        query.bindString(1, entry.profileGuid)
        query.bindString(2, entry.name)
        val signal = DBUtil.createCancellationSignal()
        // When a stored row exists, the result keeps whichever state is greater, with ties going
        // to the incoming entry; it always takes the incoming lockedSortOrder and keeps the larger
        // of each retry count. Example: a stored row with a higher state and unlockRetryCount 3,
        // against an incoming entry with count 1 and lockedSortOrder 7, gives the stored row with
        // count 3 and lockedSortOrder 7.
        val existing = CoroutinesRoom.execute(dao.db, false, signal, AchievementByNameCallable(dao, query))
        // Keep the entry with the higher state, never lowering the stored retry counters.
        if (existing != null) {
            (if (entry.state >= existing.state) entry else existing).copy(
                unlockRetryCount = entry.unlockRetryCount.coerceAtLeast(existing.unlockRetryCount),
                notifyRetryCount = entry.notifyRetryCount.coerceAtLeast(existing.notifyRetryCount),
                lockedSortOrder = entry.lockedSortOrder,
            )
        } else {
            // With no stored row, the incoming entry is written as is,
            // including its retry counters.
            entry
        }
    }
    val dao = this as AchievementDaoImpl
    // Writes every merged row in one execute call with inTransaction true, after all lookups have
    // run.
    CoroutinesRoom.execute(dao.db, true, InsertAchievementsCallable(dao, merged.toTypedArray()))
}
