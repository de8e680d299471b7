/*
 * Top-level result of the leaderboard query, wrapping an optional NgpLeaderboard3 and comparing
 * results by that one field.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

class LeaderboardData(
  val ngpLeaderboard: NgpLeaderboard3?,
) : Query.Data {
  override fun equals(other: Any?): Boolean = this === other || (other is LeaderboardData && ngpLeaderboard == other.ngpLeaderboard)

  override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

  override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
}
