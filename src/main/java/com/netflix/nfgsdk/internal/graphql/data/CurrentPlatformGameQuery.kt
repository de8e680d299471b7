/*
 * The current platform game query (operation NgpCurrentPlatformGame) over the fuller selections,
 * CurrentPlatformGameQuerySelections: besides the game, it reads the game's signup trial status
 * (ngpSignupConfig.gameTrialStatus) and whether the player has played it (game.hasBeenPlayed),
 * which the SDK config agent keeps. It takes no variables; the reply is read into the data classes
 * below, which hold the fields the SDK reads (the reader passes over the others).
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlatformGameQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.a.GameTrialStatusAdapter

/**
 * Every instance equals every other and hashes alike, because equality and hash come from the
 * class alone, which fits a query with no variables. The reply is read top-down: DataAdapter hands
 * ngpCurrentPlatformGame to PlatformGameAdapter, which hands ngpSignupConfig and game to their own
 * adapters. Each loop takes the names it lists, lets the reader pass over the rest, and stops when
 * selectName returns -1 at the object's end. A game without gameId or hasBeenPlayed fails with
 * IllegalStateException, while an absent config or game stays null. Writing any of these types
 * back throws UnsupportedOperationException.
 */
class CurrentPlatformGameQuery : Query<CurrentPlatformGameQuery.Data> {
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(CurrentPlatformGameQuerySelections.selections()).build()

  data class Data(val ngpCurrentPlatformGame: NgpCurrentPlatformGame?) : Query.Data

  data class NgpCurrentPlatformGame(val ngpSignupConfig: NgpSignupConfig?, val game: Game?)

  data class NgpSignupConfig(val gameTrialStatus: NGP_GameTrialStatus?)

  data class Game(val gameId: Int, val hasBeenPlayed: Boolean)

  private object DataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var platformGame: NgpCurrentPlatformGame? = null
      while (true) {
        when (reader.selectName(listOf("ngpCurrentPlatformGame"))) {
          0 -> platformGame = PlatformGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(platformGame)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
      throw UnsupportedOperationException("ngpCurrentPlatformGame is only read")
  }

  private object PlatformGameAdapter : Adapter<NgpCurrentPlatformGame> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlatformGame {
      var signupConfig: NgpSignupConfig? = null
      var game: Game? = null
      while (true) {
        when (reader.selectName(listOf("ngpSignupConfig", "game"))) {
          0 -> signupConfig = SignupConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> game = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpCurrentPlatformGame(signupConfig, game)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCurrentPlatformGame) =
      throw UnsupportedOperationException("ngpCurrentPlatformGame is only read")
  }

  private object SignupConfigAdapter : Adapter<NgpSignupConfig> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupConfig {
      var status: NGP_GameTrialStatus? = null
      while (true) {
        when (reader.selectName(listOf("gameTrialStatus"))) {
          0 -> status = GameTrialStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpSignupConfig(status)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupConfig) =
      throw UnsupportedOperationException("ngpSignupConfig is only read")
  }

  private object GameAdapter : Adapter<Game> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
      var gameId: Int? = null
      var played: Boolean? = null
      while (true) {
        when (reader.selectName(listOf("gameId", "hasBeenPlayed"))) {
          0 -> gameId = reader.nextInt()
          1 -> played = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Game(gameId ?: error("game.gameId missing"), played ?: error("game.hasBeenPlayed missing"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Game) =
      throw UnsupportedOperationException("game is only read")
  }

  companion object {
    /** The SHA-256 of the document, as Apollo names an operation. */
    const val OPERATION_ID: String = "777dfcfc7cf10c4f89089d57e1823480fb4ebe4815abfcf7950296c3d95b5200"

    const val OPERATION_DOCUMENT: String =
      "query NgpCurrentPlatformGame { ngpCurrentPlatformGame { ngpReleaseStatus ngpGameSunset { ngpSunsetDate ngpDisplaySunsetWarning } ngpSignupConfig { gameTrialStatus } game { gameId title artwork(params: { artworkType: APP_ICON format: WEBP dimension: { width: 200 matchStrategy: CLOSEST scaleStrategy: DEFAULT } }) { url key } hasBeenPlayed } } }"

    const val OPERATION_NAME: String = "NgpCurrentPlatformGame"
  }
}
