/*
 * Reads and writes the reply of NgpPlayersSocialQuery and writes its variables. Each ngpPlayers
 * entry is told apart by __typename: an NGPPlayer is read again from its start by each of its five
 * fragment adapters (player, presence, friendship, social evidence, block); the not-found and
 * lookup errors carry the player id and a localized description.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFieldsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext

object NgpPlayersSocialQueryVariablesAdapter {
  /**
   * Writes userIds into the object the caller has begun, as a non-null list of non-null strings.
   */
  fun serialize(writer: JsonWriter, value: NgpPlayersSocialQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}

object NgpPlayersSocialQueryDataAdapter {
  object Data : Adapter<NgpPlayersSocialQuery.Data> {
    private val RESPONSE_NAMES = listOf("ngpPlayers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersSocialQuery.Data {
      var ngpPlayers: List<NgpPlayersSocialQuery.NgpPlayer>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the presence query, entries may not be null; only the list itself may be.
          // obj(true) buffers each entry so NgpPlayer can rewind it.
          0 -> ngpPlayers = NgpPlayer.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayersSocialQuery.Data(ngpPlayers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersSocialQuery.Data) {
      writer.name("ngpPlayers")
      NgpPlayer.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
    }
  }

  object NgpPlayer : Adapter<NgpPlayersSocialQuery.NgpPlayer> {
    /**
     * First pass, which looks only for __typename.
     */
    private val TYPENAME = listOf("__typename")
    /**
     * Fields of the two error types.
     */
    private val ERROR_NAMES = listOf("playerId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersSocialQuery.NgpPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException when an entry has no __typename, then rewinds to the
      // start of the object.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // An NGPPlayer is read five times over the same buffered object, once by each fragment
      // adapter, in this order.
      if (__typename == "NGPPlayer") {
        val playerFields = PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
        // Each fragment adapter reads to the end of the object, so without a rewind before the
        // next one, that adapter would find no fields.
        reader.rewind()
        val presenceFields = PresenceResponseAdapter.PresenceAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val friendshipFields = FriendshipFieldsImpl_ResponseAdapter.FriendshipFieldsAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val socialEvidenceFields = removeContext.SocialEvidenceFields.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val blockFields = BlockFieldsAdapters.BlockFieldsAdapter.fromJson(reader, customScalarAdapters)
        // __typename goes both to the entry and to OnNGPPlayer, and the error branches stay null.
        return NgpPlayersSocialQuery.NgpPlayer(__typename, NgpPlayersSocialQuery.OnNGPPlayer(__typename, playerFields,
          presenceFields, friendshipFields, socialEvidenceFields, blockFields), null, null)
      }
      // Any other typename reads playerId and localizedDescription, which are dropped when the
      // typename is neither error type.
      var playerId: String? = null
      var description: NgpPlayersSocialQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(ERROR_NAMES)) {
          0 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Not-found keeps the description as read, lookup copies its value into
      // LocalizedDescription1, and an unknown typename keeps only __typename.
      return when (__typename) {
        "NGPPlayerNotFoundError" -> NgpPlayersSocialQuery.NgpPlayer(__typename, null, NgpPlayersSocialQuery.OnNGPPlayerNotFoundError(
          __typename, playerId ?: missingField(reader, "playerId"), description), null)
        "NGPPlayerLookupError" -> NgpPlayersSocialQuery.NgpPlayer(__typename, null, null, NgpPlayersSocialQuery.OnNGPPlayerLookupError(
          __typename, playerId ?: missingField(reader, "playerId"), description?.let { NgpPlayersSocialQuery.LocalizedDescription1(it.value) }))
        else -> NgpPlayersSocialQuery.NgpPlayer(__typename, null, null, null)
      }
    }

    /**
     * Writes flat into the object opened by the caller: __typename, then the fields of the branch
     * that is set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersSocialQuery.NgpPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPPlayer?.let {
        // The five fragments are written one after another into the same object, in the order they
        // were read.
        PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, it.playerFields)
        PresenceResponseAdapter.PresenceAdapter.toJson(writer, customScalarAdapters, it.presenceFields)
        FriendshipFieldsImpl_ResponseAdapter.FriendshipFieldsAdapter.toJson(writer, customScalarAdapters, it.friendshipFields)
        removeContext.SocialEvidenceFields.toJson(writer, customScalarAdapters, it.socialEvidenceFields)
        BlockFieldsAdapters.BlockFieldsAdapter.toJson(writer, customScalarAdapters, it.blockFields)
      }
      // Not-found first, else lookup, whose description is turned back into LocalizedDescription
      // so one adapter writes both. With neither set, nothing more is written.
      val error = value.onNGPPlayerNotFoundError?.let { it.playerId to it.localizedDescription }
        ?: value.onNGPPlayerLookupError?.let { it.playerId to it.localizedDescription?.let { d -> NgpPlayersSocialQuery.LocalizedDescription(d.value) } }
      error?.let { (playerId, description) ->
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, playerId)
        writer.name("localizedDescription")
        LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, description)
      }
    }
  }

  object LocalizedDescription : Adapter<NgpPlayersSocialQuery.LocalizedDescription> {
    private val RESPONSE_NAMES = listOf("value")

    /**
     * value is null when it is absent or null in the reply.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersSocialQuery.LocalizedDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayersSocialQuery.LocalizedDescription(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersSocialQuery.LocalizedDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
