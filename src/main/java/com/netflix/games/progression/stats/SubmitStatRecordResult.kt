/*
 * The outcome of a submitted stat: the record as it was sent and, when the server returned one,
 * the aggregated stat it now counts towards.
 */
package com.netflix.games.progression.stats

data class SubmitStatRecordResult(val submittedStat: StatRecord?, val aggregatedStat: AggregatedStat?)
