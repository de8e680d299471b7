/*
 * Query data holding a nullable list of NgpPlayer2, printed as Data(ngpPlayers=...).
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class NgpPlayersData (
  val ngpPlayers: List<NgpPlayer2>?
) : Query.Data {
  override fun toString(): String = "Data(ngpPlayers=$ngpPlayers)"
}
