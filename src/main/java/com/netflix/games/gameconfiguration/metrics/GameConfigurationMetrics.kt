/*
 * Records one player-configuration request: its start, then its rejection or its completion.
 */
package com.netflix.games.gameconfiguration.metrics

import com.netflix.games.NetflixResult

interface GameConfigurationMetrics {
    fun recordStart(requestId: String)

    fun recordRejected(error: NetflixResult<String>, duration: Long, requestId: String)

    fun recordCompleted(result: NetflixResult<String>, duration: Long, requestId: String)
}
