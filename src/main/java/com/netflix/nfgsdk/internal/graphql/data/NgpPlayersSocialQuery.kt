/*
 * Describes one GraphQL query that looks up social data for a list of player ids, and tells the
 * Apollo runtime how to send it and read the answer. The runtime takes the id, name and text from
 * the companion constants. It writes userIds through the variables adapter and parses the response
 * into Data with the data adapter. Each entry of ngpPlayers is a union. A GraphQL object has a
 * single concrete type, so only the branch that matches its __typename applies. That branch gives
 * either full player details or one of two error shapes that carry the playerId.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersSocialQueryDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersSocialQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.removeIfExclusiveContext as SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.PlayersSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class NgpPlayersSocialQuery(
  val userIds: List<String>
) : Query<NgpPlayersSocialQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only this query object is handed over and withDefaultValues is not passed on, so the
    // variables adapter alone decides what it writes for userIds.
    NgpPlayersSocialQueryVariablesAdapter.serialize(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the data adapter so that it reads one whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = NgpPlayersSocialQueryDataAdapter.Data.obj()

  /**
   * Pairs the root type with the compiled selection tree, which Apollo uses to walk the response,
   * for example when it normalizes the response into a cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(PlayersSelections.selections())
    .build()

  data class Data(
    val ngpPlayers: List<NgpPlayer>?
  ) : Query.Data

  data class NgpPlayer(
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?
  )

  /**
   * Each property holds the fields of the fragment with the same name that is spread in
   * QUERY_DOCUMENT under the NGPPlayer branch.
   */
  data class OnNGPPlayer(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val friendshipFields: FriendshipFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields
  )

  data class OnNGPPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?
  )

  /**
   * Has the same shape as LocalizedDescription but is a separate type, because it belongs to the
   * lookup-error branch rather than the not-found branch.
   */
  data class LocalizedDescription1(
    val value: String?
  )

  data class OnNGPPlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?
  )

  data class LocalizedDescription(
    val value: String?
  )

  companion object {
    const val OPERATION_ID: String = "a04eb32f-9633-4c7d-8d34-00d9aaf95c55"

    const val OPERATION_NAME: String = "NgpPlayersSocial"

    /**
     * The string is built again on each access. ${'$'} yields a literal dollar sign, so $userIds
     * reaches the server as a GraphQL variable instead of being read as a Kotlin string template.
     */
    val QUERY_DOCUMENT: String
      get() = "query NgpPlayersSocial(${'$'}userIds: [ID!]!) { ngpPlayers(playerIds: ${'$'}userIds) { __typename ... on NGPPlayer { __typename ...playerFields ...presenceFields ...friendshipFields ...socialEvidenceFields ...blockFields } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment friendshipFields on NGPPlayer { friendship { status } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"
  }
}
