/*
 * Defines an Apollo GraphQL query that fetches presence for a list of player ids, along with its
 * typed result model. The operation's id, text and name come from the companion constants. The
 * variables adapter writes the request variables and the response adapter parses the reply into
 * Data. Each entry in the returned list is an NgpPlayer whose fragment fields are filled according
 * to its __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersPresenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersPresenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpPlayersSelections
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceAppType as AppType
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class NgpPlayersPresenceQuery(
  val userIds: List<String>,
) : Query<NgpPlayersPresenceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withUndefinedValues: Boolean,
  ) {
    // withUndefinedValues is not forwarded, and the adapter reads userIds straight from this
    // instance.
    NgpPlayersPresenceQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = NgpPlayersPresenceQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type, with the selection tree
   * taken from NgpPlayersSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type,
  )
    .selections(NgpPlayersSelections.selections)
    .build()

  data class Data(
    val ngpPlayers: List<NgpPlayer?>?,
  ) : Query.Data

  /**
   * Only the fragment that matches __typename is non-null: for example, "NGPPlayerNotFoundError"
   * fills onNGPPlayerNotFoundError and leaves the other two null.
   */
  data class NgpPlayer(
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
  )

  data class OnNGPPlayer(
    val id: String,
    val presence: Presence?,
  )

  /**
   * activeAt is typed Any?, so callers must check its runtime type before using it.
   */
  data class Presence(
    val status: PresenceStatus?,
    val activeAt: Any?,
    val app: App?,
    val isPlayingSameGame: Boolean?,
  )

  data class App(
    val type: AppType?,
    val title: String?,
  )

  data class OnNGPPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?,
  )

  data class LocalizedDescription(
    val value: String?,
  )

  data class OnNGPPlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?,
  )

  /**
   * Has the same shape as LocalizedDescription but is a separate class for the lookup-error
   * fragment.
   */
  data class LocalizedDescription1(
    val value: String?,
  )

  companion object {
    /**
     * The ${'$'} template produces a literal $, so $userIds is a non-null list of non-null IDs
     * sent as playerIds.
     */
    val OPERATION_DOCUMENT: String
      get() = "query NgpPlayersPresence(${'$'}userIds: [ID!]!) { ngpPlayers(playerIds: ${'$'}userIds) { __typename ... on NGPPlayer { id presence { status activeAt app { type title } isPlayingSameGame } } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }"

    const val OPERATION_ID: String =
        "49dd24d8-9c25-42c1-8fea-756e7873c3ec"

    const val OPERATION_NAME: String = "NgpPlayersPresence"
  }
}
