/*
 * A single leaderboard entry whose profile is built once, at construction, from the private player
 * id and a handle that may be null.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.api.leaderboard.LeaderboardEntry
import com.netflix.games.player.profiles.Profile

internal data class LeaderboardEntryImpl(
    override val position: Int,
    override val rank: Int,
    override val score: Long,
    private val playerId: String,
    private val handle: String?,
) : LeaderboardEntry {
    override val profile: Profile = Profile(playerId, handle)
}
