/*
 * Records player-configuration requests as client-logging events, under the request's id: a start,
 * then an end for a configuration received or an error for a request rejected or failed.
 */
package com.netflix.games.gameconfiguration.metrics

import com.netflix.games.NetflixResult
import com.netflix.games.gameconfiguration.logging.ConfigFetchLogger
import com.netflix.games.gameconfiguration.logging.ExperimentationConfigLogger
import com.netflix.games.metrics.MetricsService

class GameConfigurationMetricsImpl(
    configSource: MetricsService,
    private val logger: ConfigFetchLogger = ExperimentationConfigLogger(configSource.settings)
) : GameConfigurationMetrics {

    override fun recordStart(requestId: String) = logger.logConfigGet(requestId)

    override fun recordRejected(error: NetflixResult<String>, duration: Long, requestId: String) =
        logger.logConfigGetError(error, duration, requestId)

    override fun recordCompleted(result: NetflixResult<String>, duration: Long, requestId: String) {
        if (result.error == null) {
            logger.logConfigGetEnd(result, duration, requestId)
        } else {
            logger.logConfigGetError(result, duration, requestId)
        }
    }
}
