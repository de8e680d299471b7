/*
 * Wraps a query response holding one nullable leaderboard, with equality and hashing based only on
 * that field; a null leaderboard hashes to 0 and prints as Data(ngpLeaderboard=null).
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Query

@StabilityInferred(parameters = 0)
data class LeaderboardData2(
  val ngpLeaderboard: NgpLeaderboard4?,
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardData2) return false
    if (ngpLeaderboard != other.ngpLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    return ngpLeaderboard?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "Data(ngpLeaderboard=$ngpLeaderboard)"
  }
}
