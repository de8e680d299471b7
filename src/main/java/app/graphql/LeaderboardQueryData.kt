/*
 * Top-level result of the leaderboard query, holding an optional NgpLeaderboard; a missing
 * leaderboard hashes to 0, and two empty results compare equal.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

class LeaderboardQueryData (
  val ngpLeaderboard: NgpLeaderboard?
) : Query.Data {
  override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"

  override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardQueryData) return false

    return this.ngpLeaderboard == other.ngpLeaderboard
  }
}
