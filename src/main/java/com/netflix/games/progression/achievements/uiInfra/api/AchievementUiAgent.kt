/*
 * The achievements of the current profile as the achievement screens and notifications read them:
 * streams and a one-shot read of the stored entries, a category-filtered stream, the unlocked count,
 * and a call that syncs the given ids (the player has seen them). AchievementsManager implements it;
 * AchievementsRepoImpl turns its entries into Achievements.
 */
package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

interface AchievementUiAgent {
    suspend fun syncAchievements(achievements: List<String>)

    fun observeAchievements(): Flow<List<AchievementEntry>>

    suspend fun getAchievements(): List<AchievementEntry>?

    fun observeFilteredAchievements(filter: AchievementFilter): Flow<List<AchievementEntry>>

    fun observeAchievementCount(): Flow<AchievementCount>
}
