/*
 * Wraps the nullable player returned by a query as Apollo query data, printed under a Data label.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Query

@StabilityInferred(parameters = 0)
data class PlayerData(
  val ngpPlayer: NgpPlayer?
) : Query.Data {
  override fun toString(): String = "Data(ngpPlayer=$ngpPlayer)"
}
