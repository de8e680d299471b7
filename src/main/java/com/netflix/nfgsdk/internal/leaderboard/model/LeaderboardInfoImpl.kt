/*
 * Holds a leaderboard's name and entry count, with its start dates kept as private, unparsed
 * strings.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.api.leaderboard.LeaderboardInfo

internal data class LeaderboardInfoImpl(
    override val leaderboardName: String?,
    override val count: Int,
    private val nextStartDate: String?,
    private val startDate: String?,
) : LeaderboardInfo
