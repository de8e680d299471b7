/*
 * Fetches one further page of entries for a named leaderboard, using cursor paging. An instance
 * holds the leaderboard name, page size and cursor, and serializeVariables writes them as the
 * operation's variables through the variables adapter. adapter() turns the response JSON into the
 * nested Data classes, which run from Data through NgpLeaderboard, OnNGPLeaderboard and
 * MoreEntries down to the shared LeaderboardEntries fragment. rootField() gives Apollo the same
 * selection tree so it can store and read this query's result in its cache.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesForwardQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardMoreEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
data class LeaderboardMoreEntriesForwardQuery(
  val leaderboardName: String,
  val first: Int?,
  val after: String?,
) : Query<LeaderboardMoreEntriesForwardQuery.Data> {
  /**
   * Fixed operation id that Apollo can send to name this operation, as with persisted queries.
   */
  override fun id(): String = "2c28166c-772b-4911-97ff-fb851ec12894"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "LeaderboardMoreEntriesForward"

  /**
   * withDefaultValues is not passed on; the variables adapter alone decides how leaderboardName,
   * first and after are written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    writer.name("leaderboardName").value(leaderboardName)
    if (first != null) writer.name("first").value(first)
    if (after != null) writer.name("after").value(after)
  }

  override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesForwardQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(LeaderboardMoreEntriesSelections.leaderboardQuery).build()

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  /**
   * Filled only when the server's ngpLeaderboard has the NGPLeaderboard type, because the document
   * selects these fields through an inline fragment on that type; for any other type it is null.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?,
  )

  data class MoreEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries,
  )

  companion object {
    /**
     * $leaderboardName is ID! and must always be given, while $first and $after may be omitted. To
     * walk the list, take pageInfo.endCursor from one response and pass it as after in the next
     * query, stopping once hasNextPage is false.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query LeaderboardMoreEntriesForward(${'$'}leaderboardName: ID!, ${'$'}first: Int, ${'$'}after: String) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: ${'$'}first, after: ${'$'}after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
