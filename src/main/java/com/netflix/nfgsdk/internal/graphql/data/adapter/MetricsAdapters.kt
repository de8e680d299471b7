/*
 * Converts the JSON response of a players query to and from its Kotlin model, with one adapter per
 * level of the object tree. Reading starts at PlayersAdapter, which hands each list element to
 * PlayerUnionAdapter as a buffered object. That adapter reads __typename first, then rewinds and
 * passes the same object to whichever member adapter matches the type, and NgpPlayerAdapter in
 * turn rewinds once per fragment. The two error adapters each read a small description object
 * through MetricAdapter or ValueAdapter. Writing walks the same tree top down, and each write
 * method emits only names and values, leaving the enclosing braces to the obj() wrapper that
 * called it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersOperation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersOperation.LookupErrorDescription
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersOperation.NgpPlayer
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersOperation.NotFoundDescription
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersOperation.OnNgpPlayer
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersOperation.OnNgpPlayerLookupError
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersOperation.OnNgpPlayerNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerAvatarFieldsImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerHandleFieldsImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerIdentityFieldsImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileFieldsImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerStatusFieldsImpl

/**
 * Holds only stateless singleton adapters, so each can be shared across any number of reads and
 * writes without setup.
 */
object MetricsAdapters {
    object PlayersAdapter : Adapter<Data> {
        /**
         * Keys are matched by position: index 0 in this list is the ngpPlayers branch of the when
         * in read.
         */
        val NAMES: List<String> = listOf("ngpPlayers")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data =
                read(reader, customScalarAdapters)

        /**
         * selectName skips keys that are not in NAMES, so the else branch fires only when the
         * object has no keys left. A response without ngpPlayers yields Data with a null list
         * rather than failing.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var ngpPlayers: List<NgpPlayer>? = null
            while(true) {
                when(reader.selectName(NAMES)) {
                    // obj(true) buffers each list element, which lets PlayerUnionAdapter and the
                    // adapters below it call rewind and read the element more than once. Only the
                    // list itself may be JSON null, because the element adapter is not wrapped in
                    // nullable.
                    0 -> ngpPlayers = PlayerUnionAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> return Data(
                        ngpPlayers
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
            writer.name("ngpPlayers")
            // Uses the same adapter chain as read, so a null players value is written as JSON null
            // under the ngpPlayers key.
            PlayerUnionAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.players)
        }
    }

    object PlayerUnionAdapter : Adapter<NgpPlayer> {
        val NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer =
                read(reader, customScalarAdapters)

        /**
         * Reads one buffered object in two passes. The loop below pulls out only __typename and
         * skips every other key, and the checks after it rewind and read the object again for each
         * matching type.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer {
            var __typename: String? = null
            while(true) {
                when(reader.selectName(NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // __typename is the only field this adapter requires: without it no member can be
            // chosen, so reading fails before any rewind happens.
            val typename = __typename ?: throw IllegalStateException("__typename was not found")
            // Each member stays null unless its check below matches. For example, typename
            // NGPPlayerNotFoundError fills only playerNotFound, while an unrecognised typename
            // leaves all three null, so the result carries just the typename.
            var ngpPlayer: OnNgpPlayer? = null
            var playerNotFound: OnNgpPlayerNotFoundError? = null
            var playerLookupError: OnNgpPlayerLookupError? = null
            // Only the members whose type matches __typename are read from the buffered object.
            if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
               // The rewind is required because the typename loop has already read to the end of
               // the object.
               reader.rewind()
                ngpPlayer = NgpPlayerAdapter.read(reader, customScalarAdapters)
            }

            if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
               reader.rewind()
                playerNotFound = PlayerNotFoundErrorAdapter.read(reader, customScalarAdapters)
            }

            if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
               reader.rewind()
                playerLookupError = PlayerLookupErrorAdapter.read(reader, customScalarAdapters)
            }

            return NgpPlayer(
                typename,
                ngpPlayer,
                playerNotFound,
                playerLookupError
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpPlayer
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Writes __typename, then lets each non-null member adapter add its own fields to the same
         * open object. With all three members null, only __typename is written.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpPlayer
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            value.ngpPlayer?.let { NgpPlayerAdapter.write(writer, customScalarAdapters, it) }
            value.playerNotFound?.let { PlayerNotFoundErrorAdapter.write(writer, customScalarAdapters, it) }
            value.playerLookupError?.let { PlayerLookupErrorAdapter.write(writer, customScalarAdapters, it) }
        }
    }

    object NgpPlayerAdapter : Adapter<OnNgpPlayer> {
        val NAMES: List<String> = listOf("__typename")
        /**
         * PlayerUnionAdapter calls read directly rather than fromJson, on a reader it has already
         * rewound to the start of the object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpPlayer =
                read(reader, customScalarAdapters)

        /**
         * selectName skips unknown keys, so the else branch runs exactly once, at the end of the
         * object, by which point __typename has been captured if it was present.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpPlayer {
            var __typename_1: String? = null
            while(true) {
                if (reader.selectName(NAMES) == 0) {
                    __typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
                } else  {
                    // Each fragment reads the same object again from its start.
                    reader.rewind()
                    // The first rewind is needed because the loop has already consumed the object
                    // to its end. Every fragment therefore sees the full object, including keys
                    // that another fragment also reads.
                    val fragment_0 = PlayerIdentityFieldsImpl.ResponseAdapter.read(reader, customScalarAdapters)
                    reader.rewind()
                    val fragment_1 = PlayerProfileFieldsImpl.ResponseAdapter.read(reader, customScalarAdapters)
                    reader.rewind()
                    val fragment_2 = PlayerAvatarFieldsImpl.ResponseAdapter.read(reader, customScalarAdapters)
                    reader.rewind()
                    val fragment_3 = PlayerHandleFieldsImpl.ResponseAdapter.read(reader, customScalarAdapters)
                    reader.rewind()
                    val fragment_4 = PlayerStatusFieldsImpl.ResponseAdapter.read(reader, customScalarAdapters)
                    // The missing-__typename check runs only here, after all five fragments have
                    // been read, so an exception thrown by a fragment adapter surfaces before it.
                    return OnNgpPlayer(
                        __typename_1 ?: missingField(reader, "__typename"),
                        fragment_0,
                        fragment_1,
                        fragment_2,
                        fragment_3,
                        fragment_4
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNgpPlayer
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Fragment fields follow __typename in the fixed order identity, profile, avatar, handle,
         * status, all inside the one object opened by the caller.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNgpPlayer
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            PlayerIdentityFieldsImpl.ResponseAdapter.write(writer, customScalarAdapters, value.playerIdentityFields)
            PlayerProfileFieldsImpl.ResponseAdapter.write(writer, customScalarAdapters, value.playerProfileFields)
            PlayerAvatarFieldsImpl.ResponseAdapter.write(writer, customScalarAdapters, value.playerAvatarFields)
            PlayerHandleFieldsImpl.ResponseAdapter.write(writer, customScalarAdapters, value.playerHandleFields)
            PlayerStatusFieldsImpl.ResponseAdapter.write(writer, customScalarAdapters, value.playerStatusFields)
        }
    }

    object PlayerNotFoundErrorAdapter : Adapter<OnNgpPlayerNotFoundError> {
        /**
         * Positions 0, 1 and 2 map to the three when branches in read.
         */
        val NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpPlayerNotFoundError =
                read(reader, customScalarAdapters)

        /**
         * missingField throws if __typename or playerId is still absent at the end of the object,
         * while localizedDescription may be missing or null. For example, {__typename, playerId:
         * p1} gives a result whose localizedDescription is null. A repeated key keeps its last
         * value, since each branch just overwrites its variable.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpPlayerNotFoundError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: NotFoundDescription? = null
            while(true) {
                when(reader.selectName(NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> localizedDescription = MetricAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return OnNgpPlayerNotFoundError(
                        __typename ?: missingField(reader, "__typename"),
                        playerId ?: missingField(reader, "playerId"),
                        localizedDescription
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNgpPlayerNotFoundError
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNgpPlayerNotFoundError
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("playerId")
            StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            // localizedDescription is always written, as JSON null when the value is null, so the
            // written object always has all three keys.
            MetricAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }

    object PlayerLookupErrorAdapter : Adapter<OnNgpPlayerLookupError> {
        val NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpPlayerLookupError =
                read(reader, customScalarAdapters)

        /**
         * Mirrors PlayerNotFoundErrorAdapter.read, differing only in reading the description
         * object through ValueAdapter and in the result type it builds.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpPlayerLookupError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: LookupErrorDescription? = null
            while(true) {
                when(reader.selectName(NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> localizedDescription = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return OnNgpPlayerLookupError(
                        __typename ?: missingField(reader, "__typename"),
                        playerId ?: missingField(reader, "playerId"),
                        localizedDescription
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNgpPlayerLookupError
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNgpPlayerLookupError
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("playerId")
            StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            // As in PlayerNotFoundErrorAdapter, the description key is written even when its value
            // is null.
            ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }

    object MetricAdapter : Adapter<NotFoundDescription> {
        val NAMES: List<String> = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotFoundDescription =
                read(reader, customScalarAdapters)

        /**
         * The inner value is optional at both levels. An absent key and a JSON null both leave
         * value null, so an empty object gives a description whose value is null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotFoundDescription {
            var value: String? = null
            while(true) {
                when(reader.selectName(NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return NotFoundDescription(
                        value
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NotFoundDescription
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NotFoundDescription
        ) {
            writer.name("value")
            // NullableStringAdapter writes JSON null for a null value, so the value key is always
            // present in the written object.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object ValueAdapter : Adapter<LookupErrorDescription> {
        val NAMES: List<String> = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupErrorDescription =
                read(reader, customScalarAdapters)

        /**
         * Same shape as MetricAdapter.read, but builds a LookupErrorDescription; an empty object
         * yields a null value.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupErrorDescription {
            var value: String? = null
            while(true) {
                when(reader.selectName(NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return LookupErrorDescription(
                        value
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LookupErrorDescription
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LookupErrorDescription
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
