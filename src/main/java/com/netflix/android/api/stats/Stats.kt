package com.netflix.android.api.stats

/**
 * Stats of the current profile: submit a stat (queued, or at once with its result) and read a
 * stat's aggregated value from the server.
 */
interface Stats {
    fun submitStat(statItem: StatItem)

    fun submitStatNow(statItem: StatItem, callback: SubmitStatCallback)

    fun getAggregatedStat(statName: String, callback: AggregatedStatCallback)

    class SubmitStatResult(
        val status: StatsStatus,
        val submittedStat: StatItem,
        val aggregatedStat: AggregatedStat?,
    )

    class AggregatedStatResult(
        val status: StatsStatus,
        val aggregatedStat: AggregatedStat?,
    )

    fun interface SubmitStatCallback {
        fun onResult(result: SubmitStatResult)
    }

    fun interface AggregatedStatCallback {
        fun onResult(result: AggregatedStatResult)
    }
}
