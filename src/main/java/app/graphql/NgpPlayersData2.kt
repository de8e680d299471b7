/*
 * Query result with a nullable player list; toString prints it as ngpPlayers.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class NgpPlayersData2(
    val players: List<NgpPlayer3>?,
) : Query.Data {
    override fun toString(): String = "Data(ngpPlayers=$players)"
}
