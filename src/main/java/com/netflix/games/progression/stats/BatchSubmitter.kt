/*
 * One send of queued stats to the server: submit returns one result per stat, in input order.
 */
package com.netflix.games.progression.stats

import com.netflix.games.ResultHolder

internal interface BatchSubmitter {
    @Throws(StatsException::class)
    fun submit(): List<ResultHolder<SubmitStatRecordResult>>
}
