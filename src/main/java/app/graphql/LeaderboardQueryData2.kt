/*
 * Top-level query response holding a nullable leaderboard; toString labels it Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class LeaderboardQueryData2(
    val ngpLeaderboard: LeaderboardDetails2?
) : Query.Data {
    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
}
