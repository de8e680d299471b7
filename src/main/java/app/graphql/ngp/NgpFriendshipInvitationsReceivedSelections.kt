/*
 * Describes for Apollo the received-invitations query: the current player, the invitations that
 * player has received, and each invitation's sender. Selections are built from the leaves up
 * because an object's initializers run in declaration order, so player must stay above sender and
 * invitation.
 */
package app.graphql.ngp

import app.graphql.schema.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The selection set of the NgpFriendshipInvitationsReceived query:
 * ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipReceivedInvitations {
 * createdAt sender { __typename id publicIdentity profileIcon presence friendship socialEvidence block } } } }
 */
object NgpFriendshipInvitationsReceivedSelections {
  /**
   * This single NGPPlayer type object is reused as the type of each invitation's sender.
   */
  private val player = ObjectType.Builder("NGPPlayer").build()

  /** The sender's fragments, by the fields they read. */
  private val sender: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", CustomScalarType("ID", "kotlin.String").notNull()).build()
  ) + listOf("publicIdentity", "profileIcon", "presence", "friendship", "socialEvidence", "block")
    .map { CompiledField.Builder(it, ObjectType.Builder(it).build()).build() }

  /**
   * createdAt and sender are both non-null, and createdAt is the DateTime scalar held as
   * kotlin.Any.
   */
  private val invitation: List<CompiledSelection> = listOf(
    CompiledField.Builder("createdAt", CustomScalarType("DateTime", "kotlin.Any").notNull()).build(),
    CompiledField.Builder("sender", player.notNull()).selections(sender).build()
  )

  /**
   * notNull, then list, then notNull wraps the element, then the list, then the list again, giving
   * [NGPFriendship_Invitation!]!, so neither the list nor any entry may be null.
   */
  private val onCurrentPlayer: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", CustomScalarType("ID", "kotlin.String").notNull()).build(),
    CompiledField.Builder("friendshipReceivedInvitations", ObjectType.Builder("NGPFriendship_Invitation").build().notNull().list().notNull())
      .selections(invitation).build()
  )

  /**
   * The player fields sit in an inline fragment on NGPCurrentPlayer beside a required __typename,
   * so they apply only when the returned object has that type.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpCurrentPlayer", ObjectType.Builder("NGPCurrentPlayer").build()).selections(listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(onCurrentPlayer).build()
    )).build()
  )
}
