/*
 * Exposes the public stats API by forwarding each call unchanged to the injected StatsClient,
 * covering queued submission, immediate submission with a callback, and aggregated-stat fetching,
 * without adding state or checks.
 */
package com.netflix.games.progression.stats

import com.netflix.games.Callback

class StatsApiImpl(private val client: StatsClient) : StatsApi {

    override fun submitStatRecord(record: StatRecord) {
        client.submitStat(record)
    }

    override fun submitStatRecordNow(
        record: StatRecord,
        callback: Callback<SubmitStatRecordResult>
    ) {
        client.submitStatNow(record, callback)
    }

    override fun getAggregatedStat(aggregatedStatName: String, callback: Callback<AggregatedStat>) {
        client.getAggregatedStat(aggregatedStatName, callback)
    }
}
