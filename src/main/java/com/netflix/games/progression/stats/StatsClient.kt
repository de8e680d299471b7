/*
 * The stats client behind StatsApi: queued and immediate stat submission and the aggregated-stat
 * fetch. StatsClientImpl is the implementation.
 */
package com.netflix.games.progression.stats

import com.netflix.games.Callback

interface StatsClient {
    fun submitStat(statItem: StatRecord)

    fun submitStatNow(statItem: StatRecord, callback: Callback<SubmitStatRecordResult>)

    fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat>)
}
