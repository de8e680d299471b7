/*
 * Holds the response data of a query whose only root field is a nullable current player.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

public data class CurrentPlayerData5(
  public val ngpCurrentPlayer: NgpCurrentPlayer?,
) : Query.Data {
  public override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
}
