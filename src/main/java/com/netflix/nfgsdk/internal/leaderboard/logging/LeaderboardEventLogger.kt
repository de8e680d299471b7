/*
 * Turns leaderboard start, completion and error callbacks into client-logging events, each sent
 * straight to Logger.logEvent. Every event also carries metrics from the optional provider, or
 * null when there is none, plus the platform's game SDK type. The final constructor argument is
 * always passed as null.
 */
package com.netflix.nfgsdk.internal.leaderboard.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.api.errors.ErrorCode
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.telemetry.MetricsProvider

/**
 * Implementation of [LeaderboardEventTracker] which logs leaderboard events through [Logger].
 */
class LeaderboardEventLogger(private val provider: MetricsProvider?) : LeaderboardEventTracker {
    override fun trackStarted(
        leaderboardName: String,
        leaderboardService: LeaderboardService,
        traceId: String
    ) {
        // The constructor order differs from this method's parameters: the trace id is passed
        // before the service.
        val event = LeaderboardEventStarted(
            leaderboardName,
            traceId,
            leaderboardService,
            provider?.createMetrics(),
            NetflixPlatformProvider.gameSdkType,
            null
        )
        Logger.logEvent(event)
    }

    override fun trackCompleted(
        leaderboardName: String,
        leaderboardRequestType: String?,
        leaderboardService: LeaderboardService,
        leaderboardCategory: String,
        traceId: String
    ) {
        // The constructor takes request type, category, service, trace id and then name, unlike
        // this method's parameter order; request type may be null.
        val event = LeaderboardEventCompleted(
            leaderboardRequestType,
            leaderboardCategory,
            leaderboardService,
            traceId,
            leaderboardName,
            provider?.createMetrics(),
            NetflixPlatformProvider.gameSdkType,
            null
        )
        Logger.logEvent(event)
    }

    override fun trackError(errorMessage: String, errorCode: ErrorCode, throwable: Throwable) {
        // Tags the error as a leaderboard API error and stores the code's enum name, its numeric
        // code as a string and the throwable's full stack trace text.
        val event = ErrorOccurred(
            null,
            ErrorType.leaderboardApi,
            errorMessage,
            ErrorDetails(
                errorCode.name,
                errorCode.code().toString(),
                null,
                Log.stackTraceString(throwable),
                null
            ),
            provider?.createMetrics(),
            NetflixPlatformProvider.gameSdkType,
            null
        )
        Logger.logEvent(event)
    }
}
