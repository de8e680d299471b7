/*
 * Helpers that convert a database Stat into the public StatItem or the game-model StatItem, wrap
 * statuses into Stats result objects, and decide whether a stat's six-hour window is still open.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class StatsUtils {

    companion object {
        fun windowMillis() = WINDOW_MILLIS

        /**
         * Six hours, which is 21,600,000 ms.
         */
        private val WINDOW_MILLIS = TimeUnit.HOURS.toMillis(6)

        fun submitStatItem(
            status: StatsStatus,
            statItem: StatItem,
            stat: AggregatedStat? = null,
        ) = Stats.SubmitStatResult(status, statItem, stat)

        /**
         * The Stat is reduced to its name and value before wrapping.
         */
        fun submitStat(status: StatsStatus, stat: Stat, stats: AggregatedStat?) = Stats.SubmitStatResult(
            status,
            toStatItem(stat),
            stats,
        )

        fun submitAggregated(
            status: StatsStatus,
            stat: AggregatedStat? = null,
        ) = Stats.AggregatedStatResult(
            status,
            stat,
        )

        fun now() = System.currentTimeMillis()

        // A window start of 0 means the window has not started yet.
        fun isWithinWindow(stat: Stat) = stat.firstSyncTimestamp == 0L || now() < stat.firstSyncTimestamp + windowMillis()

        fun toStatItem(stat: Stat) = StatItem(stat.name, stat.value)

        /**
         * Every result gets the same status and no aggregated stat; order and length follow
         * statsList, and an empty list yields an empty result.
         */
        fun submitAll(status: StatsStatus, statsList: List<Stat>): List<Stats.SubmitStatResult> {
            val list = mutableListOf<Stats.SubmitStatResult>()
            for (stat in statsList) {
                list.add(submitStatItem(status, toStatItem(stat)))
            }
            return list
        }
        /**
         * Keeps the stat's own timestamp and sends the value as its string form.
         */
        fun toGameStatItem(stat: Stat): com.netflix.cl.model.game.StatItem =
            com.netflix.cl.model.game.StatItem(
                stat.name,
                stat.timestamp,
                stat.value.toString()
            )

        fun toStat(statItem: StatItem, profileGuid: String) =
            Stat(randomId(), profileGuid, statItem.name, statItem.value, now())

        fun randomId() = UUID.randomUUID().toString()
    }
}
