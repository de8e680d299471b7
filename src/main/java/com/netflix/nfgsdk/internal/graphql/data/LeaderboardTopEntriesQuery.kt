/*
 * Defines a GraphQL query that fetches up to maxEntries top entries of the leaderboard named by
 * leaderboardName. Apollo gets the operation text, id and name from the override methods, and
 * serialization of both variables is delegated to a variables adapter. The response adapter parses
 * the reply into the nested Data classes along the compiled selections rooted at the query type.
 * The entries themselves arrive as the shared LeaderboardEntries fragment type rather than as
 * classes declared here.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardTopEntriesResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardTopEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import java.io.IOException

data class LeaderboardTopEntriesQuery(
  public val leaderboardName: String,
  public val maxEntries: Int,
) : Query<LeaderboardTopEntriesQuery.Data> {
  override fun id(): String = "b82e0099-0de0-4dae-9893-070b28fb0a77"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "LeaderboardTopEntries"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Hands this instance to the variables adapter for both leaderboardName and maxEntries;
    // withDefaultValues is not forwarded.
    writer.name("leaderboardName").value(leaderboardName)
    writer.name("maxEntries").value(maxEntries)
  }

  override fun adapter(): Adapter<Data> =
      LeaderboardTopEntriesResponseAdapter.LeaderboardTopEntriesDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(LeaderboardTopEntriesSelections.root()).build()

  /**
   * Nullable, so callers must handle a reply in which no leaderboard came back for the requested
   * name.
   */
  public data class Data(
    public val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  /**
   * onNGPLeaderboard is filled only when __typename is NGPLeaderboard, matching the inline
   * fragment in the document.
   */
  public data class NgpLeaderboard(
    public val __typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  public data class OnNGPLeaderboard(
    public val name: String,
    public val topEntries: TopEntries?,
  )

  /**
   * The leaderboardEntries fragment supplies pageInfo and edges, and each edge node carries
   * position, rank, statValueAsInt and the player's public handle.
   */
  public data class TopEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries,
  )

  public companion object {
    /**
     * maxEntries becomes the first argument of topEntries, so maxEntries = 10 asks for at most the
     * first 10 entries. The fragment definitions follow the operation in the same string, and
     * pageInfo.hasNextPage shows whether more entries exist past that cap.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LeaderboardTopEntries(${"$"}leaderboardName: ID!, ${"$"}maxEntries: Int!) { ngpLeaderboard(leaderboardName: ${"$"}leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: ${"$"}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
