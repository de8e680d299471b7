/*
 * Holds an entries request's status, an optional trace id, and a page that defaults to null.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.api.leaderboard.LeaderboardStatus

internal data class LeaderboardEntriesResponse(
    val status: LeaderboardStatus,
    val traceId: String?,
    val page: LeaderboardPageImpl? = null
)
