package com.netflix.games.api.leaderboard

/**
 * A page of leaderboard entries with the cursors before and after it.
 */
interface LeaderboardPage {
    val startCursor: String?
    val endCursor: String?
    val leaderboardEntries: List<LeaderboardEntry>
}
