/*
 * Records stat events: submissions and their results, aggregated-stat requests and their results,
 * handled exceptions and summaries of the stored stats. StatsEventLogger is the implementation.
 */
package com.netflix.games.progression.stats.logging

import com.netflix.games.progression.stats.db.Stat

interface StatsLogger {
    fun logSubmitStat(stat: Stat, immediate: Boolean)

    fun logSubmitStatResult(stat: Stat, result: Int, immediate: Boolean, requestId: String?)

    fun logException(result: Int, error: Throwable, requestId: String?)

    fun logAggregatedStatRequest(statName: String, requestId: String)

    fun logAggregatedStatResult(statName: String, result: Int, recordId: String, requestId: String?)

    fun logDbSummary(stats: List<Stat>)
}
