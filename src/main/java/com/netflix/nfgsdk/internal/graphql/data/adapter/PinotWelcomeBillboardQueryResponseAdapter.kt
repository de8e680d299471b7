/*
 * Reads and writes the reply of PinotWelcomeBillboardQuery: welcomeBillboard { game { gameId
 * entityId artwork { url imageKey } } } and tracking { requestId }.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotWelcomeBillboardQuery

/**
 * Maps the welcomeBillboard reply between JSON and the query's model classes through nested
 * singleton adapters: Data reads welcomeBillboard and tracking, WelcomeBillboardAdapter reads
 * game, and GameAdapter reads artwork, with each child reached through obj().nullable(). Every
 * fromJson keeps one local per field, fills it when selectName returns that field's index in
 * RESPONSE_NAMES, and builds the model once the loop ends. Every toJson writes all of its fields
 * in list order, nulls included, and leaves the enclosing braces to obj() or the caller. Only
 * gameId is required.
 */
object PinotWelcomeBillboardQueryResponseAdapter {
    object Data : Adapter<PinotWelcomeBillboardQuery.Data> {
        /**
         * The position of each name is the index selectName returns, so the when branches below
         * must follow this order.
         */
        val RESPONSE_NAMES: List<String> = listOf("welcomeBillboard", "tracking")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotWelcomeBillboardQuery.Data {
            var welcomeBillboard: PinotWelcomeBillboardQuery.WelcomeBillboard? = null
            var tracking: PinotWelcomeBillboardQuery.Tracking? = null
            while (true) {
                // Any result other than a listed index ends the loop, and a field that is never
                // seen stays null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the child adapter in beginObject/endObject, and nullable() turns
                    // a JSON null into a Kotlin null instead of reading it as an object.
                    0 -> welcomeBillboard = WelcomeBillboardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> tracking = TrackingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields may be null, so an empty object gives Data(null, null).
            return PinotWelcomeBillboardQuery.Data(welcomeBillboard, tracking)
        }

        /**
         * Writes the two names straight into the object the caller has opened; a null
         * welcomeBillboard is written as JSON null, not skipped.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotWelcomeBillboardQuery.Data) {
            writer.name("welcomeBillboard")
            WelcomeBillboardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.welcomeBillboard)
            writer.name("tracking")
            TrackingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tracking)
        }
    }

    object WelcomeBillboardAdapter : Adapter<PinotWelcomeBillboardQuery.WelcomeBillboard> {
        val RESPONSE_NAMES: List<String> = listOf("game")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotWelcomeBillboardQuery.WelcomeBillboard {
            var game: PinotWelcomeBillboardQuery.Game? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> game = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent or null game gives a WelcomeBillboard whose game is null.
            return PinotWelcomeBillboardQuery.WelcomeBillboard(game)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotWelcomeBillboardQuery.WelcomeBillboard) {
            writer.name("game")
            GameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)
        }
    }

    object GameAdapter : Adapter<PinotWelcomeBillboardQuery.Game> {
        val RESPONSE_NAMES: List<String> = listOf("gameId", "entityId", "artwork")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotWelcomeBillboardQuery.Game {
            // gameId starts as null so that its absence can be told apart from any real number,
            // including 0.
            var gameId: Int? = null
            var entityId: String? = null
            var artwork: PinotWelcomeBillboardQuery.Artwork? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // IntAdapter reads a number and, unlike the adapter used for entityId, has no
                    // null case.
                    0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> entityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A gameId that is never seen makes missingField throw with the field's name, so no
            // Game is built without it, while entityId and artwork pass through as null. For
            // example, {"entityId":"e"} fails, and {"gameId":0} gives Game(0, null, null).
            return PinotWelcomeBillboardQuery.Game(gameId ?: missingField(reader, "gameId"), entityId, artwork)
        }

        /**
         * gameId is written with the non-null adapter, matching the Int it holds; the other two
         * fields may be written as null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotWelcomeBillboardQuery.Game) {
            writer.name("gameId")
            IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
            writer.name("entityId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityId)
            writer.name("artwork")
            ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
        }
    }

    object ArtworkAdapter : Adapter<PinotWelcomeBillboardQuery.Artwork> {
        val RESPONSE_NAMES: List<String> = listOf("url", "imageKey")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotWelcomeBillboardQuery.Artwork {
            var url: String? = null
            var imageKey: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> imageKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both artwork strings are optional, so an empty artwork object yields Artwork(null,
            // null).
            return PinotWelcomeBillboardQuery.Artwork(url, imageKey)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotWelcomeBillboardQuery.Artwork) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("imageKey")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageKey)
        }
    }

    object TrackingAdapter : Adapter<PinotWelcomeBillboardQuery.Tracking> {
        val RESPONSE_NAMES: List<String> = listOf("requestId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotWelcomeBillboardQuery.Tracking {
            var requestId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> requestId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // requestId stays null when tracking carries no such field.
            return PinotWelcomeBillboardQuery.Tracking(requestId)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotWelcomeBillboardQuery.Tracking) {
            writer.name("requestId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestId)
        }
    }
}
