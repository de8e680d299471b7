/*
 * Describes, as Apollo compiled selections, the response shape of the
 * ngpFriendship_acceptInvitation mutation field. The field takes one argument bound to the
 * operation variable input and returns a non-null result whose concrete type is read from
 * __typename. Five inline fragments each pick the fields for one possible result type, and the
 * small lists above them are the bodies of those fragments. Every list is built once when the
 * object is first used, in declaration order, so each list must be declared above any list that
 * uses it; root() then returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.WifiConnection as AcceptInvitationResult
import com.netflix.nfgsdk.internal.graphql.data.type.IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

/**
 * Compiled selection set for the ngpFriendship_acceptInvitation field.
 */
object FriendshipAcceptInvitationSelections {
  /**
   * Body of the success fragment. senderId has no notNull, so the parsed value may be null even on
   * success.
   */
  private val senderIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "senderId",
      type = IdScalar.Companion.type()
    ).build()
  )

  /**
   * Each error fragment selects only a nullable description, and each fragment has its own list
   * even though the four lists are identical.
   */
  private val notFoundSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = StringScalar.Companion.type()
    ).build()
  )

  private val acceptErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = StringScalar.Companion.type()
    ).build()
  )

  private val limitSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = StringScalar.Companion.type()
    ).build()
  )

  private val associatedLimitSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = StringScalar.Companion.type()
    ).build()
  )

  /**
   * The non-null __typename comes first so the parser can tell which fragment applies. For
   * example, a response with __typename NGPFriendship_InvitationNotFoundError fills only
   * description, and senderId is not read.
   */
  private val invitationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringScalar.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AcceptInvitationSuccess",
      possibleTypes = listOf("NGPFriendship_AcceptInvitationSuccess")
    ).selections(
      selections = senderIdSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_InvitationNotFoundError",
      possibleTypes = listOf("NGPFriendship_InvitationNotFoundError")
    ).selections(
      selections = notFoundSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AcceptInvitationError",
      possibleTypes = listOf("NGPFriendship_AcceptInvitationError")
    ).selections(
      selections = acceptErrorSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_CurrentPlayerFriendshipLimitError",
      possibleTypes = listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")
    ).selections(
      selections = limitSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AssociatedPlayerFriendshipLimitError",
      possibleTypes = listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")
    ).selections(
      selections = associatedLimitSelections
    ).build()
  )

  /**
   * The argument's value is a variable reference rather than a literal, so the operation must
   * declare a variable named exactly input.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpFriendship_acceptInvitation",
      type = AcceptInvitationResult.Companion.type().notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.Companion.acceptInvitationInput()
        ).value(CompiledVariable("input")).build()
      )
    ).selections(
      selections = invitationSelections
    ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
