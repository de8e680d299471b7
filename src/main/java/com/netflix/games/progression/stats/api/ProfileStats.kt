/*
 * The server-side stats of the active profile: reads one aggregated stat through MetricFetcher
 * and hands back its result with the trace id of the response.
 */
package com.netflix.games.progression.stats.api

import com.netflix.games.ResultHolder
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.network.MetricFetcher
import com.netflix.mediaclient.service.user.UserAgent

internal class ProfileStats(private val userAgent: UserAgent) {
    fun fetchAggregatedStat(statName: String, requestId: String): ResultHolder<AggregatedStat> {
        val fetched = MetricFetcher(userAgent).fetchMetric(statName, requestId)
        return ResultHolder(fetched.result, fetched.traceId)
    }
}
