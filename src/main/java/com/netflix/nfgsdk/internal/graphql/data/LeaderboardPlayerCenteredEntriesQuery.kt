/*
 * Describes a GraphQL query that fetches leaderboard entries centred on the current player, keyed
 * by leaderboard name and capped by a maximum entry count. Unlike the queries with no variables,
 * it is a data class, so two instances are equal only when leaderboardName and maxEntries match.
 * Variables go out through the variables adapter, and the reply comes back through the response
 * adapter into Data. Every level of the result is nullable, so a reader walks
 * data.ngpLeaderboard?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries and gets null if
 * any step is missing.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCenteredEntriesQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPlayerCentricEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import java.io.IOException

data class LeaderboardPlayerCenteredEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int,
) : Query<LeaderboardPlayerCenteredEntriesQuery.Data> {
  override fun `id`(): String = OPERATION_ID

  override fun `document`(): String = Document.text()

  override fun `name`(): String = OPERATION_NAME

  /**
   * Writing to the JsonWriter can fail with IOException, which is declared here and passed on to
   * the caller.
   */
  @Throws(IOException::class)
  override fun `serializeVariables`(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Passes this query to the variables adapter, which reads leaderboardName and maxEntries;
    // withDefaults is not passed on.
    writer.name("leaderboardName").value(leaderboardName)
    writer.name("maxEntries").value(maxEntries)
  }

  override fun `adapter`(): Adapter<Data> = LeaderboardPlayerCenteredEntriesQueryResponseAdapter.Data.obj()

  override fun `rootField`(): CompiledField = CompiledField.Builder(
    name = "data",
    `type` = QueryType.type,
  ).selections(LeaderboardPlayerCentricEntriesSelections.root()).build()

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.`Data`

  data class NgpLeaderboard(
    val `__typename`: String,
    val `onNGPLeaderboard`: OnNGPLeaderboard?,
  )

  /**
   * playerCentricEntries is nullable, so a leaderboard that is found can still have no entries
   * object.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val playerCentricEntries: PlayerCentricEntries?,
  )

  data class PlayerCentricEntries(
    val `__typename`: String,
    val `leaderboardEntries`: LeaderboardEntries?,
  )

  companion object `Document` {
    /**
     * The dollar signs are escaped so that $leaderboardName and $maxEntries reach the server as
     * GraphQL variables, both declared non-null to match the Kotlin types. Four fragments are
     * appended because they nest: leaderboardEntries spreads pageInfo and leaderboardEntry, and
     * leaderboardEntry spreads publicUser. Leaving one out would break the document.
     */
    fun `text`(): String = "query LeaderboardPlayerCenteredEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}

private val OPERATION_ID: String = "3e4f8202-8b1b-4520-8ac3-4664de8cd310"

private val OPERATION_NAME: String = "LeaderboardPlayerCenteredEntries"
