/*
 * Describes the shape of a query for the `ngpLeaderboard` field keyed by the `leaderboardName`
 * variable, reading the leaderboard's name and the current player's entry. All nesting is built
 * inside `init`, innermost first, so each local is complete before the list that wraps it; only
 * the final top-level list is kept. Entry fields come from the shared
 * `LeaderboardEntrySelections`.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEntrySelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryResult
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/** Compiled selections for the `ngpLeaderboard` field and the current player's entry. */
object LeaderboardSelections {
  /**
   * Set only at the end of `init`, after every nested list is built.
   */
  private val leaderboardSelections: List<CompiledSelection>

  init {
    val leaderboardFragmentSelections: List<CompiledSelection>
    val leaderboardFieldSelections: List<CompiledSelection>
    // The entry result is matched by `__typename`; only an `NGPLeaderboard_Entry` gets the shared
    // entry fields.
    val leaderboardEntrySelections: List<CompiledSelection> = buildList {
      add(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build()
      )
      add(
        CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_Entry",
          possibleTypes = listOf("NGPLeaderboard_Entry")
        ).selections(LeaderboardEntrySelections.selections).build()
      )
    }
    leaderboardFieldSelections = buildList {
      add(
        CompiledField.Builder(
          name = "name",
          type = GraphQLID.type.notNull()
        ).build()
      )
      // `currentPlayerEntry` is nullable, so a null value from the server parses to null instead
      // of failing.
      add(
        CompiledField.Builder(
          name = "currentPlayerEntry",
          type = LeaderboardEntryResult.type
        ).selections(leaderboardEntrySelections).build()
      )
    }
    leaderboardFragmentSelections = buildList {
      add(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build()
      )
      add(
        CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard",
          possibleTypes = listOf("NGPLeaderboard")
        ).selections(leaderboardFieldSelections).build()
      )
    }
    // The root field is nullable, and a result of any type other than `NGPLeaderboard` yields only
    // its `__typename`.
    leaderboardSelections = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard",
        type = LeaderboardResult.type
      ).arguments(
        listOf(
          CompiledArgument.Builder(Query.ngpLeaderboardArgument)
            .value(CompiledVariable("leaderboardName"))
            .build()
        )
      ).selections(leaderboardFragmentSelections).build()
    )
  }

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = leaderboardSelections
}
