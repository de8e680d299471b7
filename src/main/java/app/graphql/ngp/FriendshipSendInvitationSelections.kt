/*
 * Describes for Apollo the send-invitation mutation's selections: a required union result, read
 * through __typename, with one inline fragment per member type. Each list is declared before the
 * lists that use it, because an object's initializers run top to bottom.
 */
package app.graphql.ngp

import app.graphql.schema.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/**
 * The selection set of the NgpFriendshipSendInvitation mutation:
 * ngpFriendship_sendInvitation(input) { __typename
 * ... on NGPFriendship_SendInvitationSuccess { receiverId }
 * ... on NGPFriendship_DuplicateInvitationError { description }
 * ... on NGPFriendship_FriendshipAlreadyExistsError { description }
 * ... on NGPFriendship_SendInvitationError { description } }
 */
object FriendshipSendInvitationSelections {
  /**
   * receiverId is nullable here, which matches the NullableStringAdapter that reads it in the
   * response adapter.
   */
  private val onSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder("receiverId", CustomScalarType("ID", "kotlin.String")).build()
  )

  private val onError: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.type).build()
  )

  /**
   * Adding a list, then an element, then a list gives five entries: __typename, the success
   * fragment, and the three error fragments. Each error fragment is built from its own type name
   * and shares onError.
   */
  private val result: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()) +
    CompiledFragment.Builder("NGPFriendship_SendInvitationSuccess", listOf("NGPFriendship_SendInvitationSuccess"))
      .selections(onSuccess).build() +
    listOf("NGPFriendship_DuplicateInvitationError", "NGPFriendship_FriendshipAlreadyExistsError", "NGPFriendship_SendInvitationError")
      .map { CompiledFragment.Builder(it, listOf(it)).selections(onError).build() }

  /**
   * The input argument is bound to the operation variable named input, not to a literal value.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpFriendship_sendInvitation", ObjectType.Builder("NGPFriendship_SendInvitationResult").build().notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(result)
      .build()
  )
}
