/*
 * Describes, as Apollo compiled selections, the response requested from the `ngpLeaderboard`
 * field. For an `NGPLeaderboard` result, it asks for the board's name and a page of further
 * entries. The entry fields come from `LeaderboardEntriesFragmentSelections`. Each list is
 * declared above the list that nests it, because object initializers run in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEntriesFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardName
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult

// Compiled selection set for the `ngpLeaderboard` field.
object NgpLeaderboardSelections {
  /**
   * Entry fields are applied only when the connection's `__typename` is
   * `NGPLeaderboard_EntriesConnection`.
   */
  private val entriesConnectionSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
      possibleTypes = listOf(
          "NGPLeaderboard_EntriesConnection"
      )
    )
    .selections(
      selections = LeaderboardEntriesFragmentSelections.selections
    )
    .build()
  )

  /**
   * `moreEntries` is nullable and paged by the `after` cursor and the `first` count, both taken
   * from operation variables.
   */
  private val leaderboardFieldSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "name",
      type = LeaderboardName.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "moreEntries",
      type = LeaderboardEntriesConnection.type
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "after",
          value = CompiledVariable("after")
        ),
        CompiledArgument(
          name = "first",
          value = CompiledVariable("first")
        )
      )
    )
    .selections(
      selections = entriesConnectionSelections
    )
    .build()
  )

  /**
   * `__typename` lets the parser match the `NGPLeaderboard` fragment. A result of any other type
   * yields only its type name.
   */
  private val leaderboardFragmentSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf(
          "NGPLeaderboard"
      )
    )
    .selections(
      selections = leaderboardFieldSelections
    )
    .build()
  )

  /**
   * Only `leaderboardName` is bound at this level. The operation must also declare `after` and
   * `first`, because the nested `moreEntries` field reads them.
   */
  @JvmStatic
  val ngpLeaderboardSelections: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard",
      type = LeaderboardResult.type
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "leaderboardName",
          value = CompiledVariable("leaderboardName")
        )
      )
    )
    .selections(
      selections = leaderboardFragmentSelections
    )
    .build()
  )
}
