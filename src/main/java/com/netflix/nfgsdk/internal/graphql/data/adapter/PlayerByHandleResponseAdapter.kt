/*
 * Reads and writes the reply of the NgpPlayerByHandle query (CpuMetrics): the one ngpPlayer, told
 * apart by __typename like each entry of NgpPlayersSocialQuery (the five NGPPlayer fragments, or
 * the not-found and lookup errors with the player id and a localized description).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFieldsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext

/**
 * Turns the ngpPlayer reply into CpuMetrics model objects. PlayerDataAdapter hands the field to
 * NgpPlayer through obj(true), which buffers the whole object so that NgpPlayer can rewind and
 * read it more than once. NgpPlayer first finds __typename, then rewinds and either runs the five
 * fragment adapters over the same object in turn or reads the error fields; LocalizedDescription
 * handles the nested { value } of an error. Writing goes the other way, emitting __typename
 * followed by whichever branch is set.
 */
object PlayerByHandleResponseAdapter {
  object PlayerDataAdapter : Adapter<CpuMetrics.Data> {
    private val RESPONSE_NAMES = listOf("ngpPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetrics.Data {
      var ngpPlayer: CpuMetrics.NgpPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NgpPlayer calls rewind, which needs the buffered reader that obj(true) provides.
          0 -> ngpPlayer = NgpPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuMetrics.Data(ngpPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuMetrics.Data) {
      writer.name("ngpPlayer")
      NgpPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
    }
  }

  object NgpPlayer : Adapter<CpuMetrics.NgpPlayer> {
    private val TYPENAME = listOf("__typename")
    private val ERROR_NAMES = listOf("playerId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetrics.NgpPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A reply without __typename fails here with an IllegalStateException, because no branch can
      // be chosen.
      check(__typename != null) { "__typename was not found" }
      // The scan above consumed the object; rewinding puts the reader back at its first field so
      // that the branch readers see every field, __typename included.
      reader.rewind()
      if (__typename == "NGPPlayer") {
        // Each fragment adapter reads the same object from the start and picks out only its own
        // fields, so a rewind must come before each following one; the last needs none.
        val playerFields = PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val presenceFields = PresenceResponseAdapter.PresenceAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val friendshipFields = FriendshipFieldsImpl_ResponseAdapter.FriendshipFieldsAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val socialEvidenceFields = removeContext.SocialEvidenceFields.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val blockFields = BlockFieldsAdapters.BlockFieldsAdapter.fromJson(reader, customScalarAdapters)
        // The NGPPlayer case fills only the first branch slot, and the two error slots stay null.
        return CpuMetrics.NgpPlayer(__typename, CpuMetrics.OnNGPPlayer(__typename, playerFields,
          presenceFields, friendshipFields, socialEvidenceFields, blockFields), null, null)
      }
      var playerId: String? = null
      var description: CpuMetrics.LocalizedDescription? = null
      while (true) {
        // This loop runs for every type except NGPPlayer, including unknown ones, whose fields are
        // read and then dropped.
        when (reader.selectName(ERROR_NAMES)) {
          0 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, __typename "NGPPlayerLookupError" with playerId "p" and localizedDescription
      // {"value":"x"} sets only the third slot, holding LocalizedDescription1("x"); an unknown
      // type gives an NgpPlayer that carries only its typename. For both error types, a missing
      // playerId throws.
      return when (__typename) {
        "NGPPlayerNotFoundError" -> CpuMetrics.NgpPlayer(__typename, null, CpuMetrics.OnNGPPlayerNotFoundError(
          __typename, playerId ?: missingField(reader, "playerId"), description), null)
        "NGPPlayerLookupError" -> CpuMetrics.NgpPlayer(__typename, null, null, CpuMetrics.OnNGPPlayerLookupError(
          __typename, playerId ?: missingField(reader, "playerId"), description?.let { CpuMetrics.LocalizedDescription1(it.value) }))
        else -> CpuMetrics.NgpPlayer(__typename, null, null, null)
      }
    }

    /**
     * Writes into the object opened by obj(); the fragment adapters each add their own fields to
     * it, in the same order they are read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuMetrics.NgpPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      value.onNGPPlayer?.let {
        PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, it.playerFields)
        PresenceResponseAdapter.PresenceAdapter.toJson(writer, customScalarAdapters, it.presenceFields)
        FriendshipFieldsImpl_ResponseAdapter.FriendshipFieldsAdapter.toJson(writer, customScalarAdapters, it.friendshipFields)
        removeContext.SocialEvidenceFields.toJson(writer, customScalarAdapters, it.socialEvidenceFields)
        BlockFieldsAdapters.BlockFieldsAdapter.toJson(writer, customScalarAdapters, it.blockFields)
      }
      // The two error branches have the same fields, so they are folded into one
      // playerId/description pair. The lookup error's LocalizedDescription1 is mapped back to
      // LocalizedDescription so that one adapter writes both. If both branches were set, the
      // not-found one would win.
      val error = value.onNGPPlayerNotFoundError?.let { it.playerId to it.localizedDescription }
        ?: value.onNGPPlayerLookupError?.let { it.playerId to it.localizedDescription?.let { d -> CpuMetrics.LocalizedDescription(d.value) } }
      // With no error branch set, only __typename and any NGPPlayer fields are written.
      error?.let { (playerId, description) ->
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, playerId)
        writer.name("localizedDescription")
        LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, description)
      }
    }
  }

  object LocalizedDescription : Adapter<CpuMetrics.LocalizedDescription> {
    private val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetrics.LocalizedDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuMetrics.LocalizedDescription(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuMetrics.LocalizedDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
