/*
 * Describes the GraphQL query that reads the current NGP player's friendships, with each friend's
 * profile and presence, for the Apollo runtime. The query takes no variables, so
 * serializeVariables writes nothing, and any two instances compare equal. adapter() parses the
 * response along the path Data, NgpCurrentPlayer, OnNGPCurrentPlayer, Friendship and Player.
 * Player holds the data of two fragments, playerFields and presenceFields, both spread on the same
 * NGPPlayer object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipFriendsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpFriendshipFriendsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Retrieve a list of player friendships with each friend's presence included along with some basic profile info.
 */
class NgpFriendshipFriendsQuery() : Query<NgpFriendshipFriendsQuery.Data> {
  /**
   * The class has no fields, so equality depends only on the runtime class. hashCode uses the
   * class hash to stay consistent with this.
   */
  override fun equals(other: Any?): kotlin.Boolean = other != null &&
      other::class == this::class

  override fun hashCode(): kotlin.Int = this::class.hashCode()

  override fun id(): kotlin.String = OPERATION_ID

  override fun document(): kotlin.String = OPERATION_DOCUMENT

  override fun name(): kotlin.String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = NgpFriendshipFriendsAdapters.NgpFriendshipFriendsDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(NgpFriendshipFriendsSelections.selections()).build()

  /**
   * The body is left empty because the document declares no variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: kotlin.Boolean) {
  }

  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) : Query.Data

  /**
   * onNGPCurrentPlayer is non-nullable here, unlike the nullable ngpCurrentPlayer in Data.
   */
  data class NgpCurrentPlayer(
    val __typename: kotlin.String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer,
  )

  data class OnNGPCurrentPlayer(
    val id: kotlin.String,
    val friendships: kotlin.collections.List<Friendship>,
  )

  /**
   * createdAt and readAt are typed as Any, so callers must check their runtime type. readAt may be
   * null while createdAt may not.
   */
  data class Friendship(
    val createdAt: kotlin.Any,
    val readAt: kotlin.Any?,
    val player: Player,
  )

  data class Player(
    val __typename: kotlin.String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
  )

  companion object {
    /**
     * Fixed identifier returned by id().
     */
    const val OPERATION_ID: kotlin.String = "b0fd3c23-aaf7-4318-b2e0-e8ee906fda08"

    /**
     * The icon size is written into the document as SQUARE_320, so this query always asks for that
     * one size. ${'$'} is not needed here because the text contains no variables.
     */
    val OPERATION_DOCUMENT: kotlin.String
      get() = "query NgpFriendshipFriends { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendships { createdAt readAt player { __typename ...playerFields ...presenceFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }"

    /**
     * Returned by name() and matches the operation name in the document.
     */
    const val OPERATION_NAME: kotlin.String = "NgpFriendshipFriends"
  }
}
