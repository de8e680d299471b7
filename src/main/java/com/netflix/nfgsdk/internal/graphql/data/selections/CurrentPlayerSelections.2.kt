/*
 * Describes the response shape of the nullable ngpCurrentPlayer query field as nested Apollo
 * compiled selections. The path runs from the root to the NGPCurrentPlayer fragment, then to its
 * id and its sent invitations, then to each invitation's receiver, whose fields come from
 * PlayerFragmentSelections. The lists are built innermost first when the object initializes, and
 * calling PlayerFragmentSelections.root() at that point also initializes that object.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeScalar
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipInvitation
import com.netflix.nfgsdk.internal.graphql.data.type.IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.Player
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

/**
 * Compiled selection set for the ngpCurrentPlayer field.
 */
object NgpFriendshipInvitationsSentQuerySelections {
  /**
   * Selected on each receiver. __typename lets the parser confirm the NGPPlayer fragment before it
   * reads the shared player fields.
   */
  private val playerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringScalar.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(
      selections = PlayerFragmentSelections.root()
    ).build()
  )

  private val receiverSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = DateTimeScalar.type().notNull()
    ).build(),
    CompiledField.Builder(
      name = "receiver",
      type = Player.type().notNull()
    ).selections(
      selections = playerSelections
    ).build()
  )

  /**
   * friendshipSentInvitations is a non-null list of non-null items, so an empty list is valid but
   * a null list or a null entry is not.
   */
  private val currentPlayerFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = IdScalar.Companion.type().notNull()
    ).build(),
    CompiledField.Builder(
      name = "friendshipSentInvitations",
      type = FriendshipInvitation.type().notNull().list().notNull()
    ).selections(
      selections = receiverSelections
    ).build()
  )

  private val currentPlayerFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringScalar.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPCurrentPlayer",
      possibleTypes = listOf("NGPCurrentPlayer")
    ).selections(
      selections = currentPlayerFieldSelections
    ).build()
  )

  /**
   * This field has no notNull, so a null ngpCurrentPlayer is a valid response, and in that case
   * none of the nested selections are read.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = CurrentPlayerResult.type()
    ).selections(
      selections = currentPlayerFragments
    ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
