package com.netflix.games.api.leaderboard

import com.netflix.games.player.profiles.Profile

/**
 * One entry of a leaderboard: its position, rank, score and the player's profile.
 */
interface LeaderboardEntry {
    val position: Int
    val rank: Int
    val score: Long
    val profile: Profile
}
