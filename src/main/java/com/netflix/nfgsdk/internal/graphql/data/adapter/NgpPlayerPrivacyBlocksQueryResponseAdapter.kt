/*
 * Reads and writes the NgpPlayerPrivacyBlocks query's data: the current player's blocks, each with
 * the time of the block and the blocked player's playerFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyBlocksQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsImpl_ResponseAdapter

object NgpPlayerPrivacyBlocksQueryResponseAdapter {
  object Data : Adapter<NgpPlayerPrivacyBlocksQuery.Data> {
    private val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

    /**
     * Loops until selectName stops answering 0. When ngpCurrentPlayer is absent or null, the Data
     * holds null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyBlocksQuery.Data {
      var ngpCurrentPlayer: NgpPlayerPrivacyBlocksQuery.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that the rewind inside NgpCurrentPlayer can go back to
          // its start.
          0 -> ngpCurrentPlayer = NgpCurrentPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayerPrivacyBlocksQuery.Data(ngpCurrentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerPrivacyBlocksQuery.Data) {
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /** Reads __typename, then rewinds to read the NGPCurrentPlayer fields of the same object. */
  object NgpCurrentPlayer : Adapter<NgpPlayerPrivacyBlocksQuery.NgpCurrentPlayer> {
    /**
     * Names for the first pass, which looks only for __typename.
     */
    private val RESPONSE_NAMES = listOf("__typename")
    /**
     * Names for the second pass over the same object.
     */
    private val PLAYER_NAMES = listOf("id", "blocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyBlocksQuery.NgpCurrentPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when the object has no __typename.
      check(__typename != null) { "__typename was not found" }
      // Goes back to the start of the object, so id and blocks are found even when they came
      // before __typename.
      reader.rewind()
      var id: String? = null
      var blocks: List<NgpPlayerPrivacyBlocksQuery.Block>? = null
      while (true) {
        when (reader.selectName(PLAYER_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // blocks is a non-null list of non-null Block objects, each read by Block.
          1 -> blocks = Block.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and blocks are required, and missingField fails the read when either is absent.
      return NgpPlayerPrivacyBlocksQuery.NgpCurrentPlayer(
        __typename,
        NgpPlayerPrivacyBlocksQuery.OnNGPCurrentPlayer(id ?: missingField(reader, "id"), blocks ?: missingField(reader, "blocks")),
      )
    }

    /**
     * Writes flat into the object the caller's obj() has opened, in the order __typename, id,
     * blocks.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerPrivacyBlocksQuery.NgpCurrentPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer.id)
      writer.name("blocks")
      Block.obj().list().toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer.blocks)
    }
  }

  object Block : Adapter<NgpPlayerPrivacyBlocksQuery.Block> {
    private val RESPONSE_NAMES = listOf("createdAt", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyBlocksQuery.Block {
      // createdAt keeps whatever JSON value AnyAdapter reads, but it must not be null.
      var createdAt: Any? = null
      var player: NgpPlayerPrivacyBlocksQuery.Player? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // Buffered like NgpCurrentPlayer, because Player also rewinds.
          1 -> player = Player.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, and missingField fails the read when either is absent.
      return NgpPlayerPrivacyBlocksQuery.Block(createdAt ?: missingField(reader, "createdAt"), player ?: missingField(reader, "player"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerPrivacyBlocksQuery.Block) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("player")
      Player.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  object Player : Adapter<NgpPlayerPrivacyBlocksQuery.Player> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyBlocksQuery.Player {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires __typename, then rewinds so the playerFields fragment adapter reads the object
      // from its start, __typename included.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      return NgpPlayerPrivacyBlocksQuery.Player(__typename, PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerPrivacyBlocksQuery.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is written through its own adapter after __typename, into the object
      // obj(true) opened for Player.
      PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    }
  }
}
