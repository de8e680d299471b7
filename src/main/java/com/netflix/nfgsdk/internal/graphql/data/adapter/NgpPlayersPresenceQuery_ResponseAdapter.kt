/*
 * Reads and writes the NgpPlayersPresence query's data: for each asked id, by __typename, the
 * player's presence (status, last activity, the app it is in) or the not-found or lookup error with
 * the player id it names.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceAppType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PresenceStatusAdapter

object NgpPlayersPresenceQuery_ResponseAdapter {
  object Data : Adapter<NgpPlayersPresenceQuery.Data> {
    private val RESPONSE_NAMES = listOf("ngpPlayers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersPresenceQuery.Data {
      var ngpPlayers: List<NgpPlayersPresenceQuery.NgpPlayer?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and each of its elements may be null, so a reply like [player, null] keeps
          // the null in its place. obj(true) buffers each object so NgpPlayer can rewind.
          0 -> ngpPlayers = NgpPlayer.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayersPresenceQuery.Data(ngpPlayers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersPresenceQuery.Data) {
      writer.name("ngpPlayers")
      NgpPlayer.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
    }
  }

  /** Reads __typename, then rewinds to read the branch that it names. */
  object NgpPlayer : Adapter<NgpPlayersPresenceQuery.NgpPlayer> {
    /**
     * First pass: only __typename, which picks the branch.
     */
    private val TYPENAME = listOf("__typename")
    /**
     * Fields read for an NGPPlayer.
     */
    private val PLAYER_NAMES = listOf("id", "presence")
    /**
     * Fields shared by the two error types.
     */
    private val ERROR_NAMES = listOf("playerId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersPresenceQuery.NgpPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException when an entry has no __typename.
      check(__typename != null) { "__typename was not found" }
      // Back to the start of the object, so the branch's fields are found wherever they stand
      // relative to __typename.
      reader.rewind()
      if (__typename == "NGPPlayer") {
        var id: String? = null
        var presence: NgpPlayersPresenceQuery.Presence? = null
        while (true) {
          when (reader.selectName(PLAYER_NAMES)) {
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            // presence may be absent or null; only id is required.
            1 -> presence = Presence.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // For an NGPPlayer, both error branches stay null.
        return NgpPlayersPresenceQuery.NgpPlayer(__typename, NgpPlayersPresenceQuery.OnNGPPlayer(id ?: missingField(reader, "id"), presence), null, null)
      }
      // Every other typename reads the error fields. For a typename that is neither error type,
      // they are read and then dropped.
      var playerId: String? = null
      var description: NgpPlayersPresenceQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(ERROR_NAMES)) {
          0 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A not-found error keeps the description as read, and a lookup error copies its value into
      // LocalizedDescription1. For an unknown typename only __typename is kept, so
      // {"__typename":"X"} gives three null branches.
      return when (__typename) {
        "NGPPlayerNotFoundError" -> NgpPlayersPresenceQuery.NgpPlayer(__typename, null, NgpPlayersPresenceQuery.OnNGPPlayerNotFoundError(
          __typename, playerId ?: missingField(reader, "playerId"), description), null)
        "NGPPlayerLookupError" -> NgpPlayersPresenceQuery.NgpPlayer(__typename, null, null, NgpPlayersPresenceQuery.OnNGPPlayerLookupError(
          __typename, playerId ?: missingField(reader, "playerId"), description?.let { NgpPlayersPresenceQuery.LocalizedDescription1(it.value) }))
        else -> NgpPlayersPresenceQuery.NgpPlayer(__typename, null, null, null)
      }
    }

    /**
     * Writes flat into the object the caller opened; only the fields of the branch that is set
     * follow __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersPresenceQuery.NgpPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPPlayer?.let {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, it.id)
        writer.name("presence")
        Presence.obj().nullable().toJson(writer, customScalarAdapters, it.presence)
      }
      // Takes the not-found error first, else the lookup error. The lookup error's description is
      // turned back into LocalizedDescription so one adapter writes both. With neither set,
      // nothing more is written.
      val error = value.onNGPPlayerNotFoundError?.let { it.playerId to it.localizedDescription }
        ?: value.onNGPPlayerLookupError?.let { it.playerId to it.localizedDescription?.let { d -> NgpPlayersPresenceQuery.LocalizedDescription(d.value) } }
      error?.let { (playerId, description) ->
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, playerId)
        writer.name("localizedDescription")
        LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, description)
      }
    }
  }

  object Presence : Adapter<NgpPlayersPresenceQuery.Presence> {
    private val RESPONSE_NAMES = listOf("status", "activeAt", "app", "isPlayingSameGame")

    /**
     * Every field is optional, and one absent from the reply stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersPresenceQuery.Presence {
      var status: ExternalControllerDisconnected? = null
      var activeAt: Any? = null
      var app: NgpPlayersPresenceQuery.App? = null
      var isPlayingSameGame: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // status is read by PresenceStatusAdapter into an ExternalControllerDisconnected value,
          // or null.
          0 -> status = PresenceStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
          // activeAt keeps whatever JSON value it holds, or null.
          1 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> app = App.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> isPlayingSameGame = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayersPresenceQuery.Presence(status, activeAt, app, isPlayingSameGame)
    }

    /**
     * All four keys are written, with explicit nulls for unset fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersPresenceQuery.Presence) {
      writer.name("status")
      PresenceStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("activeAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
      writer.name("app")
      App.obj().nullable().toJson(writer, customScalarAdapters, value.app)
      writer.name("isPlayingSameGame")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayingSameGame)
    }
  }

  object App : Adapter<NgpPlayersPresenceQuery.App> {
    private val RESPONSE_NAMES = listOf("type", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersPresenceQuery.App {
      var type: PresenceAppType? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type arrives as a string and is turned into a PresenceAppType by safeValueOf; a null
          // string stays null.
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let { PresenceAppType.safeValueOf(it) }
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayersPresenceQuery.App(type, title)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersPresenceQuery.App) {
      writer.name("type")
      // Writes the enum back as its rawValue, the form fromJson reads.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type?.rawValue)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /** The localized description of a not-found or lookup error. */
  object LocalizedDescription : Adapter<NgpPlayersPresenceQuery.LocalizedDescription> {
    private val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersPresenceQuery.LocalizedDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // value is null when the reply has none.
      return NgpPlayersPresenceQuery.LocalizedDescription(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersPresenceQuery.LocalizedDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
