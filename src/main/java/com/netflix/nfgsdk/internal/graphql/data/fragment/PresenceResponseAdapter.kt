/*
 * Converts the presence fragment between JSON and its nested model. Presence holds an optional
 * PresenceInfo, which holds an optional status, an optional App and a raw activeAt value, and App
 * in turn holds an optional Game. Each adapter loops over its own selected names and hands nested
 * objects to the next adapter, wrapped in obj() for the object braces and nullable() for JSON
 * null. Fields absent from the input stay null, except Game.gameId, which is required.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields as Presence
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PresenceStatusAdapter

object PresenceResponseAdapter {
  object AppAdapter : Adapter<Presence.App> {
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Presence.App {
      var game: Presence.Game? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing "game" key and an explicit null both leave game null, since the local starts
          // as null and nullable() turns a JSON null into null.
          0 -> game = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Presence.App(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Presence.App
    ) {
      // toJson always writes every selected name, so a null field comes out as an explicit null:
      // reading {} and writing it back gives {"game":null}.
      writer.name("game")
      GameAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.game)
    }
  }

  object GameAdapter : Adapter<Presence.Game> {
    val RESPONSE_NAMES: List<String> = listOf("gameId", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Presence.Game {
      var gameId: Int? = null
      var title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike title, gameId is read with the non-nullable IntAdapter.
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Game without gameId cannot be built, because missingField raises an error naming the
      // field. So {"title":"x"} fails, while {"gameId":7} yields Game(gameId = 7, title = null).
      return Presence.Game(
        gameId = gameId ?: missingField(reader, "gameId"),
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Presence.Game
    ) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object PresenceInfoAdapter : Adapter<Presence.PresenceInfo> {
    val RESPONSE_NAMES: List<String> = listOf("status", "app", "activeAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Presence.PresenceInfo {
      var status: PresenceStatus? = null
      var app: Presence.App? = null
      // activeAt has no typed model. It keeps whatever JSON value arrives, such as a string,
      // number, map or list, because it is read and written with NullableAnyAdapter.
      var activeAt: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // status goes through the enum adapter, made nullable so that a JSON null status is
          // accepted and stored as null.
          0 -> status = PresenceStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> app = AppAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The three fields may arrive in any order, because each loop pass dispatches on the
          // index of whichever selected name comes next.
          2 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Presence.PresenceInfo(
        status = status,
        app = app,
        activeAt = activeAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Presence.PresenceInfo
    ) {
      writer.name("status")
      PresenceStatusAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status)

      writer.name("app")
      AppAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.app)

      writer.name("activeAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
    }
  }

  /**
   * Reads the single "presence" field and hands its object to PresenceInfoAdapter. Both
   * {"presence":null} and {} give Presence(presence = null).
   */
  object PresenceAdapter : Adapter<Presence> {
    val RESPONSE_NAMES: List<String> = listOf("presence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Presence {
      var presence: Presence.PresenceInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> presence = PresenceInfoAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Presence(
        presence = presence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Presence
    ) {
      writer.name("presence")
      // A null presence is written as "presence": null, so the key is always present in the
      // output.
      PresenceInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.presence)
    }
  }
}
