/*
 * Describes, as Apollo compiled selections, the response of the ngpCurrentPlayer field. The
 * result, when it is an NGPCurrentPlayer, exposes an id and a list of blocks, and each block holds
 * a creation time and a player whose fields come from PlayerFragment. The lists nest from the
 * innermost outward, playerFragments into playerFields, then blockFields, currentPlayerFragments
 * and the root, so each must be declared before the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFragment
import com.netflix.nfgsdk.internal.graphql.data.type.Block
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Player

/**
 * Selections for the ngpCurrentPlayer field
 */
public object CurrentPlayerSelections {
  /**
   * The player object is read through an inline NGPPlayer fragment, and __typename is selected so
   * that condition can be checked.
   */
  private val playerFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(
      selections = PlayerFragment.selections()
    ).build()
  )

  /**
   * Both createdAt and player are non-null for each block, so every block always carries a
   * timestamp and a player.
   */
  private val playerFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.Companion.type().notNull()
    ).build(),
    CompiledField.Builder(
      name = "player",
      type = Player.type().notNull()
    ).selections(
      selections = playerFragments
    ).build()
  )

  /**
   * blocks is a non-null list of non-null Block values. An empty list is valid, but neither the
   * list nor any element in it may be null.
   */
  private val blockFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.Companion.type().notNull()
    ).build(),
    CompiledField.Builder(
      name = "blocks",
      type = Block.type().notNull().list().notNull()
    ).selections(
      selections = playerFields
    ).build()
  )

  /**
   * The non-null __typename lets the NGPCurrentPlayer fragment apply only when the result has that
   * concrete type. For any other type, the id and blocks fields are not selected.
   */
  private val currentPlayerFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPCurrentPlayer",
      possibleTypes = listOf("NGPCurrentPlayer")
    ).selections(
      selections = blockFields
    ).build()
  )

  /**
   * The root field takes no arguments and is nullable. currentPlayer() hands out this same list on
   * every call.
   */
  private val currentPlayerQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = CurrentPlayerResult.type()
    ).selections(
      selections = currentPlayerFragments
    ).build()
  )

  @JvmStatic
  public fun currentPlayer(): List<CompiledSelection> = currentPlayerQuery
}
