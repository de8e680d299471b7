// The leaderboard status under the games API package: the same enum as the legacy API's.
package com.netflix.games.api.leaderboard

typealias LeaderboardStatus = com.netflix.android.api.leaderboard.LeaderboardStatus
