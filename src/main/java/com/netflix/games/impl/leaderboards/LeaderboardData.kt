/*
 * What the leaderboards bridge answers with: a leaderboard's name and entry count, one entry
 * (position, rank, score and the player's profile), and a page of entries with the cursors before
 * and after it. LeaderboardsClientImpl turns them into the public types.
 */
package com.netflix.games.impl.leaderboards

import com.netflix.games.player.profiles.Profile

internal class LeaderboardInfoData(val name: String?, val entryCount: Int)

internal class LeaderboardEntryData(val position: Int, val rank: Int, val score: Long, val profile: Profile)

internal class LeaderboardPageData(
    val entries: List<LeaderboardEntryData>?,
    val previousCursor: String?,
    val nextCursor: String?,
)
