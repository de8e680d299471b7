/*
 * Top-level query result holding an optional current player, equal to another result when both
 * players are equal.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

class CurrentPlayerData3(
  val currentPlayer: CurrentPlayer?,
) : Query.Data {
  override fun equals(other: Any?): Boolean = this === other || (other is CurrentPlayerData3 && currentPlayer == other.currentPlayer)

  override fun hashCode(): Int = currentPlayer?.hashCode() ?: 0

  override fun toString(): String = "Data(ngpCurrentPlayer=$currentPlayer)"
}
