/*
 * Apollo compiled selections of the leaderboardEntry fragment: a required position, rank and
 * statValueAsInt, and the required player, whose public user fields are read on NGPPlayer.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PublicIdentityFragment
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset as NGPPlayer

/**
 * Built once when the object is first used; every reader of `selections` gets this same list. All
 * four entry fields are non-null, so an entry is read in full or the response fails to parse; the
 * player's fields come from a nested fragment.
 */
object LeaderboardFragmentsLeaderboardEntrySelections {
  /**
   * `__typename` is required beside the fragment so the reader can pick the branch: the public
   * identity fields are read only when `__typename` is NGPPlayer. For any other type, only the
   * type name is kept.
   */
  private val playerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer",
          possibleTypes = listOf("NGPPlayer")
      ).selections(PublicIdentityFragment.selections()).build()
  )

  /**
   * The `player` field takes the imported NGPPlayer type made non-null, and resolves its contents
   * through `playerSelections` above.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "position",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "rank",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "statValueAsInt",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "player",
          type = NGPPlayer.type.notNull()
      ).selections(playerSelections).build()
  )
}
