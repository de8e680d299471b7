/*
 * Turns stats activity into logging events sent through Logger: the start and completion of single
 * submissions and aggregated-stat fetches, errors, and a summary of stored rows. Every event
 * carries metrics from the optional provider, or null when none was supplied, plus the SDK type
 * from NetflixPlatformProvider. Single submissions build their stat item with
 * StatsMapper.toStatItem, while the aggregated and summary paths build items here.
 */
package com.netflix.games.progression.stats.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.mobile.StatEventStarted
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.cl.model.game.mobile.StatDbRecord
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.StatsMapper
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

class StatsEventLogger(private val metricsProvider: MetricsProvider?) : StatsLogger {

    override fun logSubmitStat(stat: Stat, immediate: Boolean) {
        // The immediate flag picks the service tag, so a queued submission and a submit-now call
        // for the same stat log under different cases.
        val eventCase: StatsService =
            if (immediate) StatsService.submitStatNow else StatsService.submitStat

        Logger.logEvent(
            StatEventStarted(
                StatsMapper.toStatItem(stat),
                eventCase,
                stat.uniqueKey,
                metricsProvider?.createMetrics(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun logSubmitStatResult(stat: Stat, result: Int, immediate: Boolean, requestId: String?) {
        val eventCase: StatsService =
            if (immediate) StatsService.submitStatNow else StatsService.submitStat
        // Two request ids are logged: the caller's requestId, which may be null, and the row's own
        // stat.uniqueKey; the numeric result is sent both as text and as its ErrorCodes name.
        Logger.logEvent(
            StatEventCompleted(
                StatsMapper.toStatItem(stat),
                eventCase,
                requestId,
                null,
                stat.firstSyncTimestamp,
                result.toString(),
                stat.uniqueKey,
                ErrorCodes.getErrorString(result),
                null,
                metricsProvider?.createMetrics(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Only the result code, its ErrorCodes name and the throwable's full stack trace go into the
     * error details; no stat item is attached.
     */
    override fun logException(result: Int, error: Throwable, requestId: String?) {
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.statsApi,
                requestId,
                ErrorDetails(
                    ErrorCodes.getErrorString(result),
                    result.toString(),
                    null,
                    Log.getStackTraceString(error),
                    null),
                metricsProvider?.createMetrics(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun logAggregatedStatRequest(statName: String, requestId: String) {
        // No stat value exists before a fetch, so the item has a null request id and an empty
        // value string.
        val item = StatItem(statName, null, "")
        Logger.logEvent(
            StatEventStarted(
                item,
                StatsService.fetchAggregatedStat,
                requestId,
                metricsProvider?.createMetrics(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            ))
    }

    override fun logAggregatedStatResult(statName: String, result: Int, recordId: String, requestId: String?) {
        val item = StatItem(statName, null, "")
        // Elapsed time is fixed at 0 for fetches, and recordId fills the slot that single
        // submissions fill with the row's request id.
        Logger.logEvent(
            StatEventCompleted(
                item,
                StatsService.fetchAggregatedStat,
                requestId,
                null,
                0,
                result.toString(),
                recordId,
                ErrorCodes.getErrorString(result),
                null,
                metricsProvider?.createMetrics(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            ))
    }

    override fun logDbSummary(stats: List<Stat>) {
        val statDbRecordList = mutableListOf<StatDbRecord>()

        // Only the first 50 stats are reported: with 120 stored rows, 70 never appear, and an
        // empty list still logs a summary with an empty array.
        val limit = 50 // log a maximum of 50 items inside one batch
        stats.take(limit).forEach { stat ->
            statDbRecordList.add(
                StatDbRecord(
                    stat.timestamp.toString(),
                    StatItem(stat.name, stat.uniqueKey, stat.value.toString()),
                    stat.retries,
                    stat.firstSyncTimestamp
                )
            )
        }

        Logger.logEvent(
            SummarizeStatDB(statDbRecordList.toTypedArray(),
                metricsProvider?.createMetrics(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

}
