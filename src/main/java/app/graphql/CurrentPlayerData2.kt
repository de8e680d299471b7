/*
 * Holds the data of a current-player query: one nullable player field, shown by toString under the
 * short label Data.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Query

@StabilityInferred(parameters = 0)
data class CurrentPlayerData2(
  val ngpCurrentPlayer: NgpCurrentPlayer2?,
) : Query.Data {
  override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
}
