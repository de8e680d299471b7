/*
 * Hands out the stats Submitter: getOrCreate returns whatever the submitter property reads from
 * cachedSubmitter, and when that is null it builds a new StatsSubmitter from the user agent, stats
 * list and name.
 */
package com.netflix.games.progression.stats.network

import com.netflix.games.progression.stats.BatchSubmitter as Submitter
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.submitter as StatsSubmitter
import com.netflix.mediaclient.service.user.UserAgent

/**
 * This class is responsible for managing the submitter instance.
 */
internal class SubmitterCache {
    companion object {
        private var cachedSubmitter: Submitter? = null
        fun getOrCreate(userAgent: UserAgent, stats: List<Stat>, name: String?): Submitter {
            var submitter = submitter
            if (submitter == null) {
                // create submitter
                submitter = StatsSubmitter(userAgent, stats, name)
            }
            return submitter
        }

        val submitter: Submitter?
            get() = cachedSubmitter
    }
}
