/*
 * Query result data holding an optional list of games, where null is distinct from an empty list.
 */
package app.graphql

import com.apollographql.apollo3.api.Query
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

data class GamesData(
  val games: List<Game>?,
) : Query.Data {
    override fun toString(): String = "Data(games=$games)"
}
