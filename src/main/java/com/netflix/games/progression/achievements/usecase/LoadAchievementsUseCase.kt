/*
 * Loads the profile's achievements: unlocks the server has not confirmed are sent first, then the
 * server's list is merged into the local database (a local unlock stays unlocked) and the stored
 * list is answered. Offline, a stored list is answered as it is; with none, the error is.
 */
package com.netflix.games.progression.achievements.usecase

import com.netflix.games.config.SdkConfig
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementsResult
import com.netflix.games.progression.achievements.Status
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.remote.AchievementsRemoteSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementDataSource

internal class LoadAchievementsUseCase(
    private val dataSource: AchievementDataSource,
    private val remote: AchievementsRemoteSource,
    private val profileGuid: String?,
    private val config: SdkConfig,
) {
    suspend fun execute(callId: String): AchievementsResult {
        val guid = profileGuid ?: return AchievementsResult.Failure(Status.ERROR_USER_PROFILE_NOT_SELECTED)
        val dao = dataSource.achievementDao()
        UnlockAchievementUseCase.sendPending(guid, dao, remote, config, callId)
        val fetched = remote.fetch(guid, callId)
        if (fetched.status == Status.OK) {
            dao.insertForProfile(guid, fetched.entries, AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value)
        }
        val stored = dao.getAllForProfile(guid)
        if (fetched.status != Status.OK && stored.isEmpty()) {
            return AchievementsResult.Failure(fetched.status, fetched.traceId)
        }
        val achievements = stored.map {
            Achievement(it.name, it.state.value < AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value)
        }
        return AchievementsResult.Success(achievements, fetched.traceId)
    }
}
