/*
 * Declares the achievement data contract: streams of counts and achievement lists, a
 * category-filtered stream, a suspend call that marks achievements notified by id, and a one-shot
 * suspend fetch.
 */
package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

interface AchievementsRepo {
    fun observeCounts(): Flow<AchievementCount>
    fun observeAchievements(): Flow<List<Achievement>>
    suspend fun markNotified(ids: List<String>)
    suspend fun fetchAchievements(): List<Achievement>
    fun filterAchievements(
        filter: AchievementFilter
    ): Flow<List<Achievement>>
}
