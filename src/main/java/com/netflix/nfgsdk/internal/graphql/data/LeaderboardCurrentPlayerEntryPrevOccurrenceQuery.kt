/*
 * Describes a GraphQL query that reads the current player's entry on the previous occurrence of a
 * named leaderboard. The name is serialized as the $leaderboardName variable. The response adapter
 * parses the reply into Data. Data's entry carries the shared LeaderboardEntry fragment, which in
 * turn pulls in the player's publicUser fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * leaderboardName is sent as a GraphQL ID!, so it must be non-null. No format check is done here.
 */
data class LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(
  val leaderboardName: String,
) : Query<LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "d068fab0-b2d3-43cc-8d78-37ed5c7d5096"

    val OPERATION_DOCUMENT: String
      get() =
        "query LeaderboardCurrentPlayerEntryPrevOccurrence(\$leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }"

    const val OPERATION_NAME: String = "LeaderboardCurrentPlayerEntryPrevOccurrence"
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    writer.name("leaderboardName").value(leaderboardName)
  }

  override fun adapter(): Adapter<Data> = LeaderboardCurrentPlayerEntryPrevOccurrenceQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = QueryType.type
    )
    .build()
  }

  /**
   * ngpLeaderboard_previousOccurrence is nullable and is null when the server returns no value for
   * that field. Callers must handle that case before reading the entry.
   */
  data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?,
  ) : Query.Data

  /**
   * onNGPLeaderboard is filled only when __typename matches NGPLeaderboard. Other result types
   * leave it null even though the outer object exists.
   */
  data class NgpLeaderboard_previousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  data class OnNGPLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?,
  )

  /**
   * The entry's fields live in the shared LeaderboardEntry fragment class rather than in inline
   * properties. __typename is kept beside the fragment, which is itself nullable.
   */
  data class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry?,
  )
}
