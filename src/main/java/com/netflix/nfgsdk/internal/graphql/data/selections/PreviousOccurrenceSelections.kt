/*
 * Describes the shape of a query for `ngpLeaderboard_previousOccurrence`, keyed by the
 * `leaderboardName` variable. The result is matched by `__typename`: only an `NGPLeaderboard` gets
 * its name, entry count and recurring state, and that state's fields come from the shared
 * `LeaderboardRecurringStateSelections`. Lists are declared innermost first because object
 * properties initialize in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardRecurringStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardRecurringState
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/** Compiled selections for the `ngpLeaderboard_previousOccurrence` field. */
object PreviousOccurrenceSelections {
  /**
   * The recurring state is matched by `__typename` too, so a concrete type other than
   * `NGPLeaderboard_RecurringState` yields only its type name.
   */
  private val recurringStateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_RecurringState",
      possibleTypes = listOf("NGPLeaderboard_RecurringState")
    )
      .selections(LeaderboardRecurringStateSelections.selections)
      .build()
  )

  /**
   * `name` is non-null and fails the parse if missing, while `totalPlayerEntries` and
   * `recurringState` may be null.
   */
  private val leaderboardFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalPlayerEntries",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "recurringState",
      type = LeaderboardRecurringState.type
    ).selections(recurringStateSelections).build()
  )

  private val leaderboardFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    )
      .selections(leaderboardFieldSelections)
      .build()
  )

  /**
   * The field itself is nullable, so a null previous occurrence parses to null instead of an
   * error.
   */
  private val previousOccurrenceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard_previousOccurrence",
      type = LeaderboardResult.type
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.ngpLeaderboardPreviousOccurrenceArgument)
            .value(CompiledVariable("leaderboardName"))
            .build()
        )
      )
      .selections(leaderboardFragmentSelections)
      .build()
  )

  /**
   * Exposes only the top-level field; the nested lists stay private to this object.
   */
  @JvmStatic
  val selections: List<CompiledSelection>
    get() = previousOccurrenceSelections
}
