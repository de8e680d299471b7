package com.netflix.games.progression.leaderboards

import com.netflix.games.player.profiles.Profile

/**
 * Contains all leaderboard entry information
 *
 * @property position The position on the leaderboard of this entry
 * @property rank Rank number of this leaderboard entry.
 * @property score The individual score
 * @property profile Profile information of the player
 */
data class LeaderboardEntry(
    val position: Int,
    val rank: Int,
    val score: Long,
    val profile: Profile
)
