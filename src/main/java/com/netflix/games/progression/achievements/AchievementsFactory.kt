/*
 * Builds the achievements client from a repository made from the platform, game config and logger.
 * The client gets the same logger, and every call returns new instances.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.config.GameConfig
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.service.NetflixPlatform

object AchievementsFactory {

    /**
     * This lets Java code call create as a static method.
     */
    @JvmStatic
    fun create(platform: NetflixPlatform, gameConfig: GameConfig, logger: Logger): AchievementsApi {

        val achievementsRepository = AchievementsRepositoryImpl(platform, gameConfig, logger)

        return AchievementClientImpl(
            repository = achievementsRepository,
            logger = logger
        )

    }
}
