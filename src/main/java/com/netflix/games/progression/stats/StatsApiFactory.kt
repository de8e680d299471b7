/*
 * Wires the stats stack from the bottom up: a StatsEventLogger over the metrics provider, then a
 * StatsClientImpl using it with the context and platform, then a StatsApiImpl wrapping that
 * client, all new on each call.
 */
package com.netflix.games.progression.stats

import android.content.Context
import com.netflix.games.progression.stats.logging.StatsEventLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

object StatsApiFactory {

    @JvmStatic
    fun create(
        metricsProvider: MetricsProvider,
        context: Context,
        platform: NetflixPlatform,
    ) = StatsApiImpl(
        StatsClientImpl(
            StatsEventLogger(metricsProvider),
            context,
            platform
        )
    )
}
