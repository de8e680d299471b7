/*
 * Adapts an optional achievements data source into UI-facing Achievement models by passing each
 * database entry through toAchievement. When the source is null, every read yields an empty list
 * or a zero count and updates do nothing, so callers never need a null check. The entry's state
 * picks the image, the description and the status together. observeAchievements and
 * fetchAchievements give only the unlocks still to show the player (the notify-user states), which
 * the notifications read; filterAchievements gives the whole list the achievements screen shows.
 */
package com.netflix.games.progression.achievements.uiInfra.data

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent as AchievementsDataSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.LockType
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class AchievementsRepoImpl(
    private val api: AchievementsDataSource?,
) : AchievementsRepo {
    /**
     * Entries are converted again on every emission. A null source gives a flow that emits one
     * empty list and completes.
     */
    override fun observeAchievements(): Flow<List<Achievement>> =
        api?.observeAchievements()
            ?.map { entries -> entries.filter { it.isToNotify() }.map { it.toAchievement() } }
            ?: flowOf(emptyList())

    override suspend fun fetchAchievements(): List<Achievement> =
        api?.getAchievements()?.filter { it.isToNotify() }?.map { it.toAchievement() } ?: emptyList()

    /**
     * Counts come straight from the source without conversion. The fallback emits
     * AchievementCount(0, 0) once.
     */
    override fun observeCounts(): Flow<AchievementCount> =
        api?.observeAchievementCount() ?: flowOf(AchievementCount(0, 0))

    override fun filterAchievements(filter: AchievementFilter): Flow<List<Achievement>> =
        api?.observeFilteredAchievements(filter)
            ?.map { entries ->
                entries.map {
                    it.toAchievement()
                }
            }
            ?: flowOf(emptyList())

    override suspend fun markNotified(ids: List<String>) {
        // With no source the ids are dropped silently and nothing signals a failure.
        api?.syncAchievements(ids)
    }

    /**
     * A null title becomes an empty string. A locked entry shows its locked text and icon, an
     * unlocked one its unlocked text and icon.
     */
    fun AchievementEntry.toAchievement(): Achievement {
        val locked = isLocked()
        return Achievement(
            this.name,
            this.title ?: "",
            (if (locked) this.lockedDescription else this.unlockedDescription) ?: "",
            if (locked) this.lockedIconUrl else this.unlockedIconUrl,
            this.toStatus()
        )
    }

    private fun AchievementEntry.isLocked(): Boolean =
        AchievementState.isHiddenOrLocked(this.state)

    // Unlocked, and the player has not been shown the unlock yet.
    private fun AchievementEntry.isToNotify(): Boolean =
        this.state == AchievementState.UNLOCKED_NOTIFY_USER || this.state == AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER

    /**
     * A hidden entry is locked with its hidden flag set. An unlocked entry counts as notified once
     * the player has seen it, whether or not the server has heard yet.
     */
    private fun AchievementEntry.toStatus(): AchievementStatus {
        return if (isLocked()) {
            AchievementStatus.Locked(LockType.Default, this.state == AchievementState.LOCKED_HIDDEN)
        } else {
            AchievementStatus.Unlocked(
                this.unlockTimestamp?.let { Date(it) },
                this.state == AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY || this.state == AchievementState.UNLOCKED_NOTIFIED
            )
        }
    }
}
