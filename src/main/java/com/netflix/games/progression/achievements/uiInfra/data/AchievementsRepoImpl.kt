/*
 * Adapts an optional achievements data source into UI-facing Achievement models by passing each
 * database entry through toAchievement. When the source is null, every read yields an empty list
 * or a zero count and updates do nothing, so callers never need a null check. One hidden-state
 * check on the entry's state picks the image, the description and the status together.
 */
package com.netflix.games.progression.achievements.uiInfra.data

import com.netflix.games.progression.achievements.AchievementTime
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStates
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.HiddenStyle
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
        api?.observeEntries()
            ?.map { entries -> entries.map { it.toAchievement() } }
            ?: flowOf(emptyList())

    override suspend fun getAchievements(): List<Achievement> =
        api?.getEntries()?.map { it.toAchievement() } ?: emptyList()

    /**
     * Counts come straight from the source without conversion. The fallback emits
     * AchievementCount(0, 0) once.
     */
    override fun observeAchievementCount(): Flow<AchievementCount> =
        api?.observeCount() ?: flowOf(AchievementCount(0, 0))

    override fun observeFilteredAchievements(filter: AchievementFilter): Flow<List<Achievement>> =
        api?.observeFilteredEntries(filter)
            ?.map { entries ->
                entries.map {
                    it.toAchievement()
                }
            }
            ?: flowOf(emptyList())

    override suspend fun updateAchievements(achievementIds: List<String>) {
        // With no source the ids are dropped silently and nothing signals a failure.
        api?.updateEntries(achievementIds)
    }

    /**
     * A null title becomes an empty string. The image uses the same isHidden test as
     * displayDescription and toStatus, so a hidden entry never mixes hidden and regular fields.
     */
    fun AchievementEntry.toAchievement(): Achievement {
        return Achievement(
            this.id,
            this.title ?: "",
            this.displayDescription(),
            if (AchievementStates.isHidden(this.state)) this.hiddenImageUrl else this.imageUrl,
            this.toStatus()
        )
    }

    // Hidden achievements show their hidden description instead of the regular one.
    private fun AchievementEntry.displayDescription(): String =
        if (AchievementStates.isHidden(this.state)) this.hiddenDescription ?: "" else this.description ?: ""

    /**
     * Progress is always derived from the state through AchievementStates. A null unlockedAt stays
     * null rather than becoming a time.
     */
    private fun AchievementEntry.toStatus(): AchievementStatus {
        return if (AchievementStates.isHidden(this.state)) {
            AchievementStatus.Hidden(
                HiddenStyle.Default,
                AchievementStates.hiddenProgress(this.state)
            )
        } else {
            AchievementStatus.Visible(
                this.unlockedAt?.let { AchievementTime.fromMillis(it) },
                AchievementStates.visibleProgress(this.state)
            )
        }
    }
}
