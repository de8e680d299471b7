/*
 * Room DAO of achievement_table: each profile's achievements with their states and retry counters.
 * AchievementDao_Impl is its implementation; the default bodies below run there inside one
 * transaction each.
 */
package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.Flow

interface AchievementDao {
    suspend fun insertAll(vararg entries: AchievementEntry)

    /** Inserts the entries, replacing stored rows of the same profile and name. */
    suspend fun upsertAll(vararg entries: AchievementEntry) = insertAll(*entries)

    /** Makes the entries the profile's whole list: stored achievements the list lacks are dropped. */
    suspend fun replaceForProfile(profileGuid: String, entries: List<AchievementEntry>, preservePendingFromState: Int) {
        val names = entries.map { it.name }.toSet()
        getAllForProfile(profileGuid).filter { it.name !in names }.forEach { deleteAchievement(profileGuid, it.name) }
        insertForProfile(profileGuid, entries, preservePendingFromState)
    }

    /**
     * Stores the entries fetched from the server. A stored entry whose state is at or past
     * [preservePendingFromState] is a local unlock the server has not confirmed yet: it keeps its
     * state, unlock time and retry counters.
     */
    suspend fun insertForProfile(profileGuid: String, entries: List<AchievementEntry>, preservePendingFromState: Int) {
        val stored = getByNames(profileGuid, entries.map { it.name }).associateBy { it.name }
        val merged = entries.map { entry ->
            val local = stored[entry.name]
            if (local != null && local.state.value >= preservePendingFromState && !AchievementState.isUnlockedState(entry.state)) {
                entry.copy(
                    state = local.state,
                    unlockTimestamp = local.unlockTimestamp,
                    unlockRetryCount = local.unlockRetryCount,
                    notifyRetryCount = local.notifyRetryCount,
                )
            } else {
                entry
            }
        }
        insertAll(*merged.toTypedArray())
    }

    suspend fun incrementUnlockRetry(profileGuid: String, name: String, state: Int)

    suspend fun incrementNotifyRetry(profileGuid: String, name: String, state: Int)

    suspend fun deleteAchievement(profileGuid: String, name: String): Int

    suspend fun hasAchievements(): Boolean

    suspend fun getAchievement(profileGuid: String, name: String): AchievementEntry?

    suspend fun getAllForProfile(profileGuid: String): List<AchievementEntry>

    suspend fun getByNames(profileGuid: String, names: List<String>): List<AchievementEntry>

    suspend fun getByStates(profileGuid: String, states: List<Int>): List<AchievementEntry>

    suspend fun getByStatesNotificationOrder(profileGuid: String, states: List<Int>): List<AchievementEntry>

    fun countForProfile(profileGuid: String): Flow<Int>

    fun countByStates(profileGuid: String, states: List<Int>): Flow<Int>

    fun observeOrdered(
        profileGuid: String,
        states: List<Int>,
        unlockOrderStates: List<Int>,
        sortOrderStates: List<Int>,
    ): Flow<List<AchievementEntry>>

    fun observeByStates(profileGuid: String, states: List<Int>): Flow<List<AchievementEntry>>

    suspend fun getByStatesUnlockOrder(profileGuid: String, states: List<Int>): List<AchievementEntry>

    suspend fun distinctProfileGuids(): List<String>
}
