/*
 * Describes a GraphQL query with no variables that reads the current player's privacy blocks. It
 * supplies the query text, id, name and root field to the Apollo client. The response adapter
 * parses the reply into nested classes, from Data down to each Block's Player, which wraps the
 * shared PlayerFields fragment. ngpCurrentPlayer is nullable, so a reply with no current player
 * gives Data(null) and not an empty block list.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerPrivacyBlocksQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NgpPlayerPrivacyBlocksQuery : Query<NgpPlayerPrivacyBlocksQuery.Data> {
  override fun `document`(): String = Document.text()

  override fun `id`(): String = OPERATION_ID

  override fun `name`(): String = OPERATION_NAME

  override fun `adapter`(): Adapter<Data> = NgpPlayerPrivacyBlocksQueryResponseAdapter.Data.obj()

  /**
   * The body is empty because the query has no variables, so nothing is written to writer.
   */
  override fun `serializeVariables`(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
  }

  override fun `rootField`(): CompiledField = CompiledField.Builder(
    name = "data",
    `type` = QueryType.type,
  ).selections(CurrentPlayerSelections.currentPlayer()).build()

  /**
   * The query has no properties, so equality and hashing depend only on the class, and every
   * instance is equal.
   */
  override fun equals(other: Any?): Boolean = (other != null && other::class == this::class)

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) : Query.`Data`

  data class NgpCurrentPlayer(
    val `__typename`: String,
    val `onNGPCurrentPlayer`: OnNGPCurrentPlayer,
  )

  data class OnNGPCurrentPlayer(
    val id: String,
    val blocks: List<Block>,
  )

  /**
   * createdAt is typed Any, so callers must check its runtime type before they use it.
   */
  data class Block(
    val createdAt: Any,
    val player: Player,
  )

  /**
   * playerFields holds id, handle and profile icon as one fragment object, so code that takes a
   * PlayerFields can read the player.
   */
  data class Player(
    val `__typename`: String,
    val `playerFields`: PlayerFields,
  )

  companion object `Document` {
    /**
     * The playerFields fragment is appended after the query because the query spreads it.
     * profileIcon is requested at SQUARE_320 and comes back as one of two types, carrying either a
     * url or an error message.
     */
    fun `text`(): String = "query NgpPlayerPrivacyBlocks { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id blocks { createdAt player { __typename ...playerFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"
  }
}

private val OPERATION_ID: String = "e8a43778-732f-44f7-b5ef-5a4a03559858"

private val OPERATION_NAME: String = "NgpPlayerPrivacyBlocks"
