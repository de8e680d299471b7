/*
 * Exception that carries a StatsStatus alongside its message and cause, so whoever catches it can
 * read the status to report through getStatus.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatsStatus

internal class StatsException(
    private val statsStatus: StatsStatus,
    message: String,
    cause: Throwable?,
) : Exception(message, cause) {
    companion object {
        private var stateB: Int = 0
        private var stateA: Int = 1
    }

    fun getStatus(): StatsStatus {
        // Counter bookkeeping; the second branch is only reached for an even counter sum.
        val b1: Int = stateB + 73
        stateA = b1 % 128
        val b2: Int = if (b1 % 2 == 0) 98 else 25
        if (b2 != 98) {
            val statuses: StatsStatus = statsStatus
            val b3: Int = stateB + 105
            stateA = b3 % 128
            b3 % 2
            return statuses
        } else {
            val statualalsus: StatsStatus? = null
            return statualalsus!!
        }
    }
}
