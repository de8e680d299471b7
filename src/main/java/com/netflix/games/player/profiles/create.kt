/*
 * Builds a ProfilesApi by wiring a new ProfileStoreImpl and a new ProfileRepositoryImpl into a
 * ProfilesClientImpl. Both parts share the same platform, user agent, services, logger and metric
 * logger.
 */
package com.netflix.games.player.profiles

import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.MetricLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformServices
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

object create {
    /**
     * Each call creates new instances with no caching. Only the source gets configAgent, and the
     * client keeps its default tag and IO context.
     */
    fun createProfilesApi(
        platform: NetflixPlatform,
        userAgent: UserAgent,
        services: PlatformServices,
        configAgent: SdkConfigAgent,
        logger: ClLogger,
        metric: MetricLogger
    ): ProfilesApi = ProfilesClientImpl(
        source = ProfileStoreImpl(
            platform,
            userAgent,
            services,
            configAgent,
            logger,
            metric
        ),
        repository = ProfileRepositoryImpl(
            platform,
            userAgent,
            services,
            logger,
            metric
        ),
        logger = metric
    )
}
