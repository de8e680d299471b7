/*
 * What AchievementClientImpl asks of the achievements stack: unlock one achievement, fetch the
 * profile's list and open the panel. AchievementsRepositoryImpl is the program's implementation.
 */
package com.netflix.games.progression.achievements

internal interface AchievementsRepository {
    suspend fun unlock(achievementId: String): AchievementResult

    suspend fun fetchAchievements(): AchievementsResult

    suspend fun showTray()
}
