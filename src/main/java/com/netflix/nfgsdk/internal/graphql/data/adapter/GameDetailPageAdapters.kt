/*
 * Reads and writes the reply of PinotGameDetailPageQuery: the games list, each game's __typename
 * and unifiedEntityId, and the on-Game part with the six game fragments (GameDetails, GameSummary,
 * GameBillboard, GameTrailer, GameInstallationInfo, GameArtwork), each read from the same game
 * object. Each game is read through obj(true), which buffers it, so it can be rewound for every
 * fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetailPageImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GridItemDetailDataAdapters

/**
 * Reads flow from DataAdapter to GameAdapter for each list element, then OnGameAdapter, then the
 * six fragment adapters. All of them read the same buffered game object.
 */
object GameDetailPageAdapters {
  object DataAdapter : Adapter<PinotGameDetailPageQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("games")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery.Data {
      var games: List<PinotGameDetailPageQuery.Game>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each game on its own, so every rewind inside GameAdapter and
          // OnGameAdapter stays within that one game.
          0 -> games = GameAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotGameDetailPageQuery.Data(games)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGameDetailPageQuery.Data) {
      writer.name("games")
      GameAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.games)
    }
  }

  object GameAdapter : Adapter<PinotGameDetailPageQuery.Game> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "unifiedEntityId")

    /**
     * A first pass takes the two keys listed here; the object is then rewound and handed whole to
     * OnGameAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery.Game {
      var __typename: String? = null
      var unifiedEntityId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first loop has consumed the object to its end. Rewinding returns to the start so
      // OnGameAdapter can see every field.
      reader.rewind()
      // OnGame is built for every game, whatever its __typename, since no type check is made here.
      val onGame = OnGameAdapter.fromJson(reader, customScalarAdapters)
      // The missingField checks run only after the OnGame part has been read, so a game without
      // unifiedEntityId throws after all the fragment reads.
      return PinotGameDetailPageQuery.Game(
        __typename = __typename ?: missingField(reader, "__typename"),
        unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        onGame = onGame,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGameDetailPageQuery.Game) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      // The OnGame part is also written into the same object, not nested under a key of its own.
      OnGameAdapter.toJson(writer, customScalarAdapters, value.onGame)
    }
  }

  object OnGameAdapter : Adapter<PinotGameDetailPageQuery.OnGame> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename again in a pass of its own, starting where GameAdapter rewound.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery.OnGame {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      /** Each fragment reads the game object again from its start. */
      fun <T> fragment(adapter: Adapter<T>): T {
        // Each earlier pass ends at the object's end, so every fragment must rewind first. This
        // lets fragments share keys and be read in any order.
        reader.rewind()
        return adapter.fromJson(reader, customScalarAdapters)
      }
      // Arguments are evaluated in the order written, so the fragments are read in the listed
      // order. Each game is scanned eight times in total: one GameAdapter pass, one __typename
      // pass and six fragment passes.
      return PinotGameDetailPageQuery.OnGame(
        __typename = __typename ?: missingField(reader, "__typename"),
        gameDetails = fragment(GridItemDetailDataAdapters.GameDetails),
        gameSummary = fragment(GameDetailPageImpl_ResponseAdapter.GameSummaryAdapter),
        gameBillboard = fragment(GameDetailPageImpl_ResponseAdapter.GameBillboardAdapter),
        gameTrailer = fragment(GameDetailPageImpl_ResponseAdapter.GameTrailerAdapter),
        gameInstallationInfo = fragment(GameDetailPageImpl_ResponseAdapter.GameInstallationInfoAdapter),
        gameArtwork = fragment(GameDetailPageImpl_ResponseAdapter.GameArtworkAdapter),
      )
    }

    /**
     * No obj() wraps these calls, so __typename and every fragment's fields go flat into the game
     * object that the caller's obj(true) opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGameDetailPageQuery.OnGame) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      GridItemDetailDataAdapters.GameDetails.toJson(writer, customScalarAdapters, value.gameDetails)
      GameDetailPageImpl_ResponseAdapter.GameSummaryAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
      GameDetailPageImpl_ResponseAdapter.GameBillboardAdapter.toJson(writer, customScalarAdapters, value.gameBillboard)
      GameDetailPageImpl_ResponseAdapter.GameTrailerAdapter.toJson(writer, customScalarAdapters, value.gameTrailer)
      GameDetailPageImpl_ResponseAdapter.GameInstallationInfoAdapter.toJson(writer, customScalarAdapters, value.gameInstallationInfo)
      GameDetailPageImpl_ResponseAdapter.GameArtworkAdapter.toJson(writer, customScalarAdapters, value.gameArtwork)
    }
  }
}
