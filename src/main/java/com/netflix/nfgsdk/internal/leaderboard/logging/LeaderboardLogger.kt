/*
 * Turns leaderboard request callbacks into analytics events: a started event when a request
 * begins, then either a completed event carrying the response code or an error event built from a
 * status and a throwable.
 */
package com.netflix.nfgsdk.internal.leaderboard.logging

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log

/**
 * The class has no members of its own, so callers use its companion object, which implements
 * LeaderboardEventLogger and can be passed wherever that interface is expected.
 */
internal class LeaderboardLogger() {

    // Reports leaderboard request events and errors to the shared event logger
    internal companion object : LeaderboardEventLogger {

        override fun onStarted(
            requestType: LeaderboardService,
            leaderboardName: String
        ) {
            // Each call sends one event right away; nothing here links a start to its completion.
            Logger.logEvent(
                LeaderboardEventStarted(
                    leaderboardName,
                    requestType
                )
            )
        }

        override fun onCompleted(
            requestType: LeaderboardService,
            leaderboardName : String,
            responseCode: String
        ) {
            // The response code is passed through unchanged as text.
            Logger.logEvent(
                LeaderboardEventCompleted(
                    leaderboardName,
                    requestType,
                    responseCode
                )
            )
        }

        override fun onError(
            status: LeaderboardStatus,
            throwable: Throwable
        ) {
            // Error details carry the status name, its value converted to text and the full stack
            // trace, with the two remaining fields left null.
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.leaderboardApi,
                    ErrorDetails(
                        status.name,
                        status.value.toString(),
                        null,
                        Log.getStackTraceString(throwable),
                        null
                    )
                )
            )
        }
    }
}
