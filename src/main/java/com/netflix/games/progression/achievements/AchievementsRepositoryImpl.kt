/*
 * The repository that AchievementsFactory builds: it hands each call to the achievements service
 * (AchievementServiceImpl) made from the same platform, game config and logger.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.config.GameConfig
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.service.NetflixPlatform

internal class AchievementsRepositoryImpl(
    platform: NetflixPlatform,
    gameConfig: GameConfig,
    logger: Logger,
    private val service: AchievementMetricsSource = AchievementServiceImpl(platform, gameConfig, logger),
) : AchievementsRepository {
    override suspend fun unlock(achievementId: String): AchievementResult = service.unlockAchievement(achievementId)

    override suspend fun fetchAchievements(): AchievementsResult = service.loadAchievements()

    override suspend fun showTray() = service.showPanelIfReady()
}
