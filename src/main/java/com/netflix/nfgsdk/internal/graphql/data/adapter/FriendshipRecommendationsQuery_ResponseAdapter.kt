/*
 * Converts the JSON response of the friendship recommendations query to and from its model
 * classes, using nested adapters that follow the shape of the response. CurrentPlayerAdapter reads
 * the optional ngpCurrentPlayer object through TypedMetricsAdapter. That adapter takes __typename
 * and then passes the same object to FriendshipRecommendationsAdapter, which reads the id and the
 * recommendation list. Each list entry goes through ReasonAndPlayerAdapter, whose player object
 * MetricsAdapter reads as __typename plus four player fragments. Adapters that read one object
 * more than once need it wrapped with obj(true), so the reader is buffered and can be rewound. The
 * adapter objects hold no state of their own.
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
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.FriendshipRecommendation
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.NgpCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.Player
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.PlayerRecommendations
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerDetailsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtrasImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerInfoImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecommendationReason_ResponseAdapter

object FriendshipRecommendationsQuery_ResponseAdapter {

    /**
     * Reads one list entry. Because selectName matches by name, the two fields may arrive in
     * either order, and fields not in fieldNames are skipped.
     */
    object ReasonAndPlayerAdapter : Adapter<FriendshipRecommendation> {
        val fieldNames = listOf("recommendationReason", "player")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendshipRecommendation {
            var reason: RecommendationReason? = null
            var player: Player? = null
            while (true) {
                // selectName returns the index into fieldNames, or -1 once the object has no more
                // fields, which ends the loop.
                when (reader.selectName(fieldNames)) {
                    0 -> reason = RecommendationReason_ResponseAdapter.fromJson(reader, adapters)
                    // obj(true) buffers the player object, which MetricsAdapter needs because it
                    // rewinds the reader four times.
                    1 -> player = MetricsAdapter.obj(true).fromJson(reader, adapters)
                    else -> break
                }
            }
            // missingField never returns, so a response without either field fails here, and the
            // compiler treats both values as non-null at the constructor.
            if (reason == null) {
                missingField(reader, "recommendationReason")
            }
            if (player == null) {
                missingField(reader, "player")
            }
            return FriendshipRecommendation(reason, player)
        }

        /**
         * Writes only the fields; the obj() wrapper around this adapter supplies the object
         * braces.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipRecommendation) {
            writer.name("recommendationReason")
            RecommendationReason_ResponseAdapter.toJson(writer, adapters, value.recommendationReason)
            writer.name("player")
            MetricsAdapter.obj(true).toJson(writer, adapters, value.player)
        }

    }

    object FriendshipRecommendationsAdapter : Adapter<PlayerRecommendations> {
        val fieldNames = listOf("id", "friendshipRecommendations")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PlayerRecommendations {
            var id: String? = null
            var list: List<FriendshipRecommendation>? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, adapters)
                    // Each element is read as its own unbuffered object. An empty JSON array gives
                    // an empty list, which passes the null check below.
                    1 -> list = ReasonAndPlayerAdapter.obj().list().fromJson(reader, adapters)
                    else -> break
                }
            }
            if (id == null) {
                missingField(reader, "id")
            }
            if (list == null) {
                missingField(reader, "friendshipRecommendations")
            }
            return PlayerRecommendations(id, list)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PlayerRecommendations) {
            writer.name("id")
            StringAdapter.toJson(writer, adapters, value.id)
            writer.name("friendshipRecommendations")
            ReasonAndPlayerAdapter.obj().list().toJson(writer, adapters, value.friendshipRecommendations)
        }

    }

    /**
     * Unlike the other adapters, this one has no missingField check, so an absent ngpCurrentPlayer
     * and an explicit JSON null both yield Data(null).
     */
    object CurrentPlayerAdapter : Adapter<Data> {

        val fieldNames = listOf("ngpCurrentPlayer")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Data {
            var ngpCurrentPlayer: NgpCurrentPlayer? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // nullable() passes a JSON null through without calling TypedMetricsAdapter,
                    // and obj(true) buffers the object so it can be rewound.
                    0 -> ngpCurrentPlayer = TypedMetricsAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            return Data(ngpCurrentPlayer)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpCurrentPlayer")
            TypedMetricsAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpCurrentPlayer)
        }

    }

    /**
     * Splits one JSON object into __typename and the fields that belong to PlayerRecommendations.
     * For {"__typename":"Player","id":"p1","friendshipRecommendations":[]}, the first loop keeps
     * __typename and skips the other two fields. After the rewind,
     * FriendshipRecommendationsAdapter reads id and the list and skips __typename.
     */
    object TypedMetricsAdapter : Adapter<NgpCurrentPlayer> {
        val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpCurrentPlayer {
            var typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // The remaining fields are read from the same object again
            reader.rewind()
            val recommendations = FriendshipRecommendationsAdapter.fromJson(reader, adapters)
            // This check runs after the nested read, so a missing id or list is reported before a
            // missing __typename.
            if (typename == null) {
                missingField(reader, "__typename")
            }
            return NgpCurrentPlayer(typename, recommendations)
        }

        /**
         * Writes __typename and then the nested fields flat into the same object, which is the
         * shape fromJson expects; output needs no rewind.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpCurrentPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            FriendshipRecommendationsAdapter.toJson(writer, adapters, value.playerRecommendations)
        }

    }

    object MetricsAdapter : Adapter<Player> {
        val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Player {
            var typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // Each fragment is read from the same object, so the reader is rewound before each one
            reader.rewind()
            // The fragments are read in the same order that toJson writes them below.
            val fields = PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.fromJson(reader, adapters)
            reader.rewind()
            val details = PlayerDetailsImpl_ResponseAdapter.PlayerDetailsAdapter.fromJson(reader, adapters)
            reader.rewind()
            val info = PlayerInfoImpl_ResponseAdapter.PlayerInfoAdapter.fromJson(reader, adapters)
            reader.rewind()
            val extras = PlayerExtrasImpl_ResponseAdapter.PlayerExtrasAdapter.fromJson(reader, adapters)
            // This check runs only after all four fragment reads have finished, so an error raised
            // inside a fragment surfaces first.
            if (typename == null) {
                missingField(reader, "__typename")
            }
            return Player(typename, fields, details, info, extras)
        }

        /**
         * Every fragment writes its fields into the single player object opened by the obj(true)
         * wrapper in ReasonAndPlayerAdapter.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.toJson(writer, adapters, value.playerFields)
            PlayerDetailsImpl_ResponseAdapter.PlayerDetailsAdapter.toJson(writer, adapters, value.playerDetails)
            PlayerInfoImpl_ResponseAdapter.PlayerInfoAdapter.toJson(writer, adapters, value.playerInfo)
            PlayerExtrasImpl_ResponseAdapter.PlayerExtrasAdapter.toJson(writer, adapters, value.playerExtras)
        }

    }

}
