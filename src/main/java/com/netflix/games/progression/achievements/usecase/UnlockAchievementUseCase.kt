/*
 * Unlocks one achievement for a profile: the unlock is kept in the local database first, then sent
 * to the server together with any earlier unlock the server has not confirmed. When the device is
 * offline the unlock stays in the database and is sent again with the next unlock or list load.
 * The server's answer for the name decides the result: unknown and archived names give their
 * errors and are not kept.
 */
package com.netflix.games.progression.achievements.usecase

import com.netflix.games.config.SdkConfig
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementResult
import com.netflix.games.progression.achievements.Status
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.games.progression.achievements.remote.AchievementsRemoteSource

internal class UnlockAchievementUseCase(
    private val profileGuid: String?,
    private val db: AchievementDatabase,
    private val remote: AchievementsRemoteSource,
    private val config: SdkConfig,
) {
    suspend fun execute(achievementName: String, callId: String): AchievementResult {
        val guid = profileGuid
            ?: return AchievementResult.Failure(Status.ERROR_USER_PROFILE_NOT_SELECTED, fromName(achievementName))
        val dao = db.achievementDao()
        val stored = dao.getAchievement(guid, achievementName)
        if (stored != null && stored.state.value >= AchievementState.UNLOCKED_NOTIFY_USER.value) {
            return AchievementResult.Success(Achievement(achievementName, false), null)
        }
        val pending = (stored ?: newEntry(guid, achievementName))
            .copy(state = AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK, unlockTimestamp = System.currentTimeMillis())
        dao.insertAll(pending)
        val answer = sendPending(guid, dao, remote, config, callId)
        return when (val status = answer.statuses[achievementName] ?: answer.status) {
            Status.OK -> AchievementResult.Success(Achievement(achievementName, false), answer.traceId)
            Status.ERROR_NETWORK -> {
                // Kept for a later send; the player is told of the unlock now.
                dao.insertAll((dao.getAchievement(guid, achievementName) ?: pending).copy(state = AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER))
                AchievementResult.Failure(status, fromName(achievementName), answer.traceId)
            }
            else -> AchievementResult.Failure(status, fromName(achievementName), answer.traceId)
        }
    }

    companion object {
        private val unconfirmed = AchievementState.awaitUnlockStates + AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER.value

        fun fromName(achievementName: String) = Achievement(achievementName, true)

        /**
         * Sends every unlock of the profile that the server has not confirmed. A confirmed unlock
         * moves on to the notify state (or straight to notified when the SDK shows no UI; one the
         * player already saw offline waits for its read receipt), an
         * unknown or archived one leaves the database, and the rest stay for the next send.
         */
        suspend fun sendPending(
            guid: String,
            dao: AchievementDao,
            remote: AchievementsRemoteSource,
            config: SdkConfig,
            callId: String,
        ): AchievementsRemoteSource.Unlocked {
            val pending = dao.getByStates(guid, unconfirmed)
            if (pending.isEmpty()) return AchievementsRemoteSource.Unlocked(emptyMap(), Status.OK, null)
            val answer = remote.unlock(guid, pending.map { it.name }, callId)
            pending.forEach { entry ->
                when (answer.statuses[entry.name]) {
                    Status.OK -> dao.insertAll(
                        entry.copy(
                            state = when {
                                !config.isUiEnabled -> AchievementState.UNLOCKED_NOTIFIED
                                // Shown while offline: only the read receipt is left to send.
                                entry.state == AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY -> AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY
                                else -> AchievementState.UNLOCKED_NOTIFY_USER
                            },
                        ),
                    )
                    Status.ERROR_UNKNOWN_ACHIEVEMENT, Status.ERROR_ARCHIVED_ACHIEVEMENT -> dao.deleteAchievement(guid, entry.name)
                    else -> dao.incrementUnlockRetry(guid, entry.name, entry.state.value)
                }
            }
            return answer
        }

        private fun newEntry(guid: String, name: String) = AchievementEntry(
            profileGuid = guid,
            name = name,
            title = null,
            lockedDescription = null,
            unlockedDescription = null,
            lockedIconUrl = null,
            unlockedIconUrl = null,
            unlockTimestamp = null,
            notificationTimestamp = null,
            remoteCreateTimestamp = null,
            achievementType = AchievementType.GOAL_BASED,
            statName = null,
            statThresholdValue = 0,
            state = AchievementState.LOCKED,
            unlockRetryCount = 0,
            notifyRetryCount = 0,
            lockedSortOrder = 0,
        )
    }
}
