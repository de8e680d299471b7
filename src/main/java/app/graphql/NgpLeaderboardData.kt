/*
 * Holds the data of a leaderboard query as one nullable field; toString prints it under the label
 * Data.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Query

@StabilityInferred(parameters = 0)
data class NgpLeaderboardData(
  val ngpLeaderboard: Leaderboard2?,
) : Query.Data {
  override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
}
