/*
 * Wraps a GraphQL query for the previous occurrence of the leaderboard named by leaderboardName,
 * in the form the Apollo client expects. The companion returns the query text, serializeVariables
 * writes the name, and adapter() parses the reply into Data. The result field is polymorphic, and
 * only the NGPLeaderboard branch is selected. For any other __typename, onNGPLeaderboard stays
 * null and only the type name is returned. The recurring dates are parsed into the shared
 * RecurringStateEntries fragment class.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardInfoPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Fetches the previous occurrence of a recurring leaderboard.
 */
public data class LeaderboardInfoPrevOccurrenceQuery(
  public val leaderboardName: String,
) : Query<LeaderboardInfoPrevOccurrenceQuery.Data> {
  public companion object {
    /**
     * $leaderboardName is declared ID!, so the name is always sent as a non-null value. The
     * recurringStateEntries fragment at the end of the text supplies nextStartDate and startDate.
     */
    public fun documentText(): String =
        "query LeaderboardInfoPrevOccurrence(\$leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }  fragment recurringStateEntries on NGPLeaderboard_RecurringState { nextStartDate startDate }"
  }

  override fun id(): String = "92458295-5165-44b0-b96b-0f9a42c483c8"

  override fun document(): String = documentText()

  override fun name(): String = "LeaderboardInfoPrevOccurrence"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter reads leaderboardName from this instance.
    writer.name("leaderboardName").value(leaderboardName)
  }

  override fun adapter(): Adapter<Data> = LeaderboardInfoPrevOccurrenceQuery_ResponseAdapter.Data.obj()

  /**
   * These selections must match the fields in documentText, because both describe the same
   * response shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type())
      .build()

  /**
   * This is null when the server returns no previous occurrence for the field.
   */
  public data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?,
  ) : Query.Data

  /**
   * onNGPLeaderboard is filled only when __typename is NGPLeaderboard.
   */
  public data class NgpLeaderboard_previousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  /**
   * name is always present. Callers must handle null for totalPlayerEntries and recurringState,
   * for example a leaderboard that is not recurring.
   */
  public data class OnNGPLeaderboard(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: RecurringState?,
  )

  /**
   * __typename comes with the fragment spread, and the dates themselves sit in
   * recurringStateEntries.
   */
  public data class RecurringState(
    val __typename: String,
    val recurringStateEntries: RecurringStateEntries,
  )
}
