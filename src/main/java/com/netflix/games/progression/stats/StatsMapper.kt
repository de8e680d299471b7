/*
 * Converts between the public StatRecord, the stored Stat row, per-record submission results and
 * the logging StatItem, and judges cache freshness against a six-hour window. All helpers sit on
 * the companion, so callers use them statically, with ids from random UUIDs and times from
 * TimeProvider.
 */
package com.netflix.games.progression.stats

import com.netflix.cl.model.game.StatItem
import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder
import com.netflix.games.internal.TimeProvider
import com.netflix.games.progression.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

class StatsMapper {
    companion object StatMapper {
        /**
         * time to live for the cached value - it would
         * represent the amount of time we can use the value
         * with confidence that it is the current value before
         * we need to do a refresh (defined as value age > ttl)
         */
        private val CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(6)

        val cacheTtl: Long
            get() = CACHE_TTL_MILLIS

        fun isFresh(stat: Stat): Boolean {
            // A zero timestamp always counts as fresh; otherwise, e.g. a timestamp of 1,000 stays
            // fresh while now is below 1,000 + 21,600,000 = 21,601,000 ms.
            return stat.timestamp == 0L || now() < stat.timestamp + cacheTtl
        }

        fun now(): Long = TimeProvider.currentTimeMillis()

        fun newUuid(): String = UUID.randomUUID().toString()

        /**
         * Each call mints a new row id and stamps the current time, so mapping the same record
         * twice gives two distinct rows that share the requestId.
         */
        fun toStat(record: StatRecord, requestId: String): Stat =
            Stat(
                newUuid(),
                requestId,
                record.name,
                record.value.toLong(),
                now()
            )

        fun toResults(code: Int?, stats: List<Stat>, requestId: String?): List<ResultHolder<SubmitStatRecordResult>>
        = stats.map { toResult(code, toStatRecord(it), null, requestId) }

        /**
         * A non-null code wins: the result carries only that error and drops the record and
         * aggregated stat, while a null code puts both into the data, and toResults always passes
         * a null aggregated stat.
         */
        private fun toResult(code: Int?, record: StatRecord?, aggregatedStat: AggregatedStat?, requestId: String?): ResultHolder<SubmitStatRecordResult> {
            return if (code != null) {
                ResultHolder(NetflixResult.withError(code), requestId)
            } else {
                ResultHolder(
                    NetflixResult.withData(
                        SubmitStatRecordResult(
                            record,
                            aggregatedStat
                        )
                    ),
                    requestId
                )
            }
        }

        fun toStatRecord(stat: Stat): StatRecord =
            StatRecord(stat.name, stat.value.toInt())

        fun toStatItem(stat: Stat): StatItem =
            StatItem(stat.name, stat.uniqueKey, stat.value.toInt().toString())
    }
}
