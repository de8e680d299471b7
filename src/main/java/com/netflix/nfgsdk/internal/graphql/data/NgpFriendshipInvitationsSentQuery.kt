/*
 * Fetches the friendship invitations that the current player has sent, along with each receiver's
 * public player fields. The query takes no variables, so serializeVariables writes nothing and any
 * two instances compare equal. adapter() parses the response into Data, then NgpCurrentPlayer and
 * OnNGPCurrentPlayer, and finally a list of FriendshipSentInvitation, each of which holds a
 * Receiver wrapping the PlayerFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipInvitationsSentQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpFriendshipInvitationsSentQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
class NgpFriendshipInvitationsSentQuery : Query<NgpFriendshipInvitationsSentQuery.Data> {
  override fun id(): String = "491d7026-b6bf-4918-9e0c-bc76544691b3"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpFriendshipInvitationsSent"

  /**
   * The body is empty because the operation declares no variables, so the writer is left
   * untouched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = NgpFriendshipInvitationsSentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(NgpFriendshipInvitationsSentQuerySelections.root()).build()

  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing on the class matches equals, so every instance has the same hash code and one instance
   * is enough as a map or set key.
   */
  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) : Query.Data

  /**
   * Unlike the leaderboard query, onNGPCurrentPlayer is non-null here, so this model expects
   * ngpCurrentPlayer to always resolve to NGPCurrentPlayer when it is present.
   */
  data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer,
  )

  data class OnNGPCurrentPlayer(
    val id: String,
    val friendshipSentInvitations: List<FriendshipSentInvitation>,
  )

  /**
   * createdAt is typed Any, so a caller has to check its runtime type before using it.
   */
  data class FriendshipSentInvitation(
    val createdAt: Any,
    val receiver: Receiver,
  )

  data class Receiver(
    val __typename: String,
    val playerFields: PlayerFields,
  )

  companion object {
    /**
     * The profile icon is requested at SQUARE_320 and comes back either as a url or as an
     * unavailable-error message; its __typename tells the two apart.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query NgpFriendshipInvitationsSent { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipSentInvitations { createdAt receiver { __typename ...playerFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"
  }
}
