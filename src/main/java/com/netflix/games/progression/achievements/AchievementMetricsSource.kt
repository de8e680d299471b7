/*
 * The achievements service as AchievementServiceImpl offers it: each call waits for the platform,
 * runs its use case and reports metrics.
 */
package com.netflix.games.progression.achievements

internal interface AchievementMetricsSource {
    suspend fun unlockAchievement(achievementName: String): UnlockAchievementResult

    suspend fun loadAchievements(): LoadAchievementsResult

    suspend fun showPanelIfReady()
}

/** The service's names for the result types and codes of AchievementResult.kt and Status.kt. */
internal typealias UnlockAchievementResult = AchievementResult
internal typealias LoadAchievementsResult = AchievementsResult
internal typealias ResultCode = Status
