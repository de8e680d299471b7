/*
 * Describes the response of the nullable ngpLeaderboard query field, which is looked up by the
 * leaderboardName variable. Inside the NGPLeaderboard fragment it reads the board's name and an
 * optional moreEntries connection, whose entry fields come from
 * LeaderboardEntriesFragmentSelections. Three arguments refer to operation variables, so the
 * operation must declare leaderboardName, before and last under those exact names. The lists are
 * built bottom-up when the object initializes, so each list must stay declared above the lists
 * that use it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.LeaderboardSelections as LeaderboardEntriesFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

/**
 * Compiled selection set for the ngpLeaderboard field.
 */
object LeaderboardSelections {
  /**
   * __typename is paired with the NGPLeaderboard_EntriesConnection fragment, so entry fields are
   * read only when the connection has that type.
   */
  private val entriesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringScalar.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
      possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
    ).selections(
      selections = LeaderboardEntriesFragmentSelections.selections
    ).build()
  )

  /**
   * name uses the ID scalar and is non-null. moreEntries has no notNull, so a board can arrive
   * with no connection at all.
   */
  private val leaderboardFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = IdScalar.Companion.type().notNull()
    ).build(),
    CompiledField.Builder(
      name = "moreEntries",
      type = LeaderboardEntriesConnection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          NGPLeaderboard.beforeArgument
        ).value(CompiledVariable("before")).build(),
        CompiledArgument.Builder(
          NGPLeaderboard.lastArgument
        ).value(CompiledVariable("last")).build()
      )
    ).selections(
      selections = entriesSelections
    ).build()
  )

  private val leaderboardFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringScalar.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(
      selections = leaderboardFields
    ).build()
  )

  /**
   * The leaderboard is chosen by the leaderboardName variable. A null result is allowed and skips
   * every nested selection.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard",
      type = LeaderboardResult.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
            Query.ngpLeaderboardLeaderboardName)
          .value(CompiledVariable("leaderboardName")).build()
      )
    ).selections(
      selections = leaderboardFragments
    ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
