/*
 * Sends one batch of a profile's queued stats through the batch submitter and keeps its results,
 * one per stat in the batch's order. A failure of the whole call is thrown as StatsException.
 */
package com.netflix.games.progression.stats.api

import com.netflix.games.ResultHolder
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.submitter
import com.netflix.mediaclient.service.user.UserAgent

internal class SubmitStatsRequest(val results: List<ResultHolder<SubmitStatRecordResult>>) {
    companion object {
        @Throws(StatsException::class)
        fun send(userAgent: UserAgent, stats: List<Stat>, requestId: String?): SubmitStatsRequest =
            SubmitStatsRequest(submitter(userAgent, stats, requestId).submit())
    }
}
