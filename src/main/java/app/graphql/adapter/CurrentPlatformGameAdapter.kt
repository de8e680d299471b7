/*
 * Reads and writes the NgpCurrentPlatformGame query's response. The top adapter reads the single
 * ngpCurrentPlatformGame field and hands its object to PlatformGameAdapter, which hands
 * ngpReleaseStatus, ngpGameSunset and game on to the three nested adapters. Each object adapter
 * loops over the reader's names, keeps what it finds in local variables and builds its data class
 * when the object ends, so field order in the JSON does not matter. The obj() wrappers open and
 * close the JSON objects around the nested adapters, and nullable() lets a JSON null stand for an
 * absent object or status.
 */
package app.graphql.adapter

import app.graphql.CurrentPlatformGame
import app.graphql.CurrentPlatformGameData
import app.graphql.Game
import app.graphql.GameSunset
import app.graphql.schema.ReleaseStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters of the NgpCurrentPlatformGame query: each reads the fields of one selection
 * set in any order and writes them back in selection order.
 */
object CurrentPlatformGameAdapter : Adapter<CurrentPlatformGameData> {
  /**
   * The position of each name here is its branch number in fromJson's when, so the list and the
   * branches must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlatformGame")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameData {
    var ngpCurrentPlatformGame: CurrentPlatformGame? = null
    // The loop ends when selectName reports no further listed name, at the object's end; a field
    // the response never sends stays null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null here yields a null game without PlatformGameAdapter being called.
        0 -> ngpCurrentPlatformGame = PlatformGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentPlatformGameData(ngpCurrentPlatformGame)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameData) {
    writer.name("ngpCurrentPlatformGame")
    // No beginObject here, because the caller's obj() wrapper writes the enclosing object; this
    // adapter writes only its one field.
    PlatformGameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlatformGame)
  }

  /**
   * Builds one CurrentPlatformGame from three optional fields; each may be missing or null and
   * then stays null in the result.
   */
  object PlatformGameAdapter : Adapter<CurrentPlatformGame> {
    val RESPONSE_NAMES: List<String> = listOf("ngpReleaseStatus", "ngpGameSunset", "game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGame {
      var ngpReleaseStatus: ReleaseStatus? = null
      var ngpGameSunset: GameSunset? = null
      var game: Game? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpReleaseStatus = ReleaseStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> ngpGameSunset = GameSunsetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> game = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CurrentPlatformGame(ngpReleaseStatus, ngpGameSunset, game)
    }

    /**
     * All three names are written even when their values are null, so the output always carries
     * each key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGame) {
      writer.name("ngpReleaseStatus")
      ReleaseStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpReleaseStatus)
      writer.name("ngpGameSunset")
      GameSunsetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpGameSunset)
      writer.name("game")
      GameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object ReleaseStatusAdapter : Adapter<ReleaseStatus> {
    /**
     * The nullable() wrapper has already dealt with a JSON null, so nextString() is only reached
     * for a present value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReleaseStatus =
        ReleaseStatus.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReleaseStatus) {
      // Writes the enum's raw schema value, which is the text fromJson reads back.
      writer.value(value.rawValue)
    }
  }

  object GameSunsetAdapter : Adapter<GameSunset> {
    val RESPONSE_NAMES: List<String> = listOf("ngpSunsetDate", "ngpDisplaySunsetWarning")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSunset {
      var ngpSunsetDate: Any? = null
      var ngpDisplaySunsetWarning: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The sunset date is taken as whatever JSON value arrives, with no conversion.
          0 -> ngpSunsetDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> ngpDisplaySunsetWarning = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both sunset fields are optional: a missing field stays null, as does an explicit JSON
      // null.
      return GameSunset(ngpSunsetDate, ngpDisplaySunsetWarning)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSunset) {
      writer.name("ngpSunsetDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.ngpSunsetDate)
      writer.name("ngpDisplaySunsetWarning")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ngpDisplaySunsetWarning)
    }
  }

  object GameAdapter : Adapter<Game> {
    val RESPONSE_NAMES: List<String> = listOf("gameId", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
      var gameId: Int? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // gameId is the one required field here. If the response lacks it, checkFieldNotMissing
      // throws and the read of the whole response ends, while a missing title just stays null.
      checkFieldNotMissing(gameId, "gameId")
      return Game(gameId = gameId!!, title = title)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Game) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
