/*
 * Reads and writes the player-privacy block and unblock mutations. Each sends one input object,
 * the player's id; each reply's outcome is read buffered, so that its __typename picks the one
 * branch whose single string field (the blocked or unblocked id, or the error's description) is
 * then read from the same object. Any other type keeps only its __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockMutation

/**
 * Serializes the block and unblock mutations' variables and reads and writes their replies. The
 * two variable writers share playerIdInput, and the two reply adapters follow the same shape: Data
 * requires the single mutation field and reads it through obj(true), and the inner adapter reads
 * __typename with readBufferedString and then builds the model with one slot per possible type,
 * filling only the slot whose type name matches. On the write side, branchField writes one
 * optional string under a given name and serves every branch.
 */
private fun JsonWriter.branchField(name: String, adapters: CustomScalarAdapters, value: String?) {
    name(name)
    NullableStringAdapter.toJson(this, adapters, value)
}

/**
 * Writes a nested object under input; for example, playerId p1 gives "input":{"playerId":"p1"}.
 * The enclosing variables object is left to the caller.
 */
private fun JsonWriter.playerIdInput(playerId: String, adapters: CustomScalarAdapters) {
    name("input")
    beginObject()
    name("playerId")
    StringAdapter.toJson(this, adapters, playerId)
    endObject()
}

/**
 * Add and remove send the same input shape, so the two writers differ only in the mutation type
 * they take.
 */
object AddPlayerBlockVariables {
    fun write(writer: JsonWriter, value: AddPlayerBlockMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.playerIdInput(value.input.playerId, customScalarAdapters)
    }
}

object RemovePlayerBlockVariables {
    fun write(writer: JsonWriter, value: RemovePlayerBlockMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.playerIdInput(value.input.playerId, customScalarAdapters)
    }
}

object AddPlayerBlockResponseAdapter {
    object Data : Adapter<AddPlayerBlockMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_addPlayerBlock")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockMutation.Data {
            var block: AddPlayerBlockMutation.AddPlayerBlock? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole reply object in memory, which lets
                    // AddPlayerBlock read __typename and then a further field from the same
                    // object.
                    0 -> block = AddPlayerBlock.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The mutation field is required: if it never appears, missingField throws rather than
            // building Data with nothing.
            return AddPlayerBlockMutation.Data(block ?: missingField(reader, "ngpPlayerPrivacy_addPlayerBlock"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPlayerBlockMutation.Data) {
            writer.name("ngpPlayerPrivacy_addPlayerBlock")
            AddPlayerBlock.obj(true).toJson(writer, customScalarAdapters, value.addPlayerBlock)
        }
    }

    object AddPlayerBlock : Adapter<AddPlayerBlockMutation.AddPlayerBlock> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockMutation.AddPlayerBlock {
            // An absent __typename also throws, since no branch could be picked without it.
            val typename = readBufferedString(reader, customScalarAdapters, "__typename") ?: missingField(reader, "__typename")
            // A local function lets the three error branches share one lookup. It runs only inside
            // the branch that matches, so description is read at most once.
            fun description() = readBufferedString(reader, customScalarAdapters, "description")
            // The arguments are positional: typename, then the success, self-block, duplicate and
            // not-found slots. For __typename NGPPlayerPrivacy_DuplicatePlayerBlockError, only the
            // fourth argument is built; a type that matches none leaves all four null.
            return AddPlayerBlockMutation.AddPlayerBlock(
                typename,
                if (typename == "NGPPlayerPrivacy_AddPlayerBlockSuccess") {
                    // blockedId is passed on as read and may be null.
                    AddPlayerBlockMutation.OnAddPlayerBlockSuccess(readBufferedString(reader, customScalarAdapters, "blockedId"))
                } else null,
                if (typename == "NGPPlayerPrivacy_SelfPlayerBlockError") {
                    AddPlayerBlockMutation.OnSelfPlayerBlockError(description())
                } else null,
                if (typename == "NGPPlayerPrivacy_DuplicatePlayerBlockError") {
                    AddPlayerBlockMutation.OnDuplicatePlayerBlockError(description())
                } else null,
                if (typename == "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError") {
                    AddPlayerBlockMutation.OnPlayerToBeBlockedNotFoundError(description())
                } else null,
            )
        }

        /**
         * Writes __typename, then one field for each non-null slot: blockedId for success and
         * description for any error. With a single slot set, the object gets exactly two fields.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPlayerBlockMutation.AddPlayerBlock) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onAddPlayerBlockSuccess?.let { writer.branchField("blockedId", customScalarAdapters, it.blockedId) }
            value.onSelfPlayerBlockError?.let { writer.branchField("description", customScalarAdapters, it.description) }
            value.onDuplicatePlayerBlockError?.let { writer.branchField("description", customScalarAdapters, it.description) }
            value.onPlayerToBeBlockedNotFoundError?.let { writer.branchField("description", customScalarAdapters, it.description) }
        }
    }
}

object RemovePlayerBlockResponseAdapter {
    object Data : Adapter<RemovePlayerBlockMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_removePlayerBlock")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockMutation.Data {
            var block: RemovePlayerBlockMutation.RemovePlayerBlock? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This field is buffered for the same reason as the add mutation's reply.
                    0 -> block = RemovePlayerBlock.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemovePlayerBlockMutation.Data(block ?: missingField(reader, "ngpPlayerPrivacy_removePlayerBlock"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockMutation.Data) {
            writer.name("ngpPlayerPrivacy_removePlayerBlock")
            RemovePlayerBlock.obj(true).toJson(writer, customScalarAdapters, value.removePlayerBlock)
        }
    }

    object RemovePlayerBlock : Adapter<RemovePlayerBlockMutation.RemovePlayerBlock> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockMutation.RemovePlayerBlock {
            val typename = readBufferedString(reader, customScalarAdapters, "__typename") ?: missingField(reader, "__typename")
            // There are two slots here, success and then the not-found error; any other __typename
            // leaves both null.
            return RemovePlayerBlockMutation.RemovePlayerBlock(
                typename,
                if (typename == "NGPPlayerPrivacy_RemovePlayerBlockSuccess") {
                    // unblockedId and the error's description are both optional strings.
                    RemovePlayerBlockMutation.OnRemovePlayerBlockSuccess(readBufferedString(reader, customScalarAdapters, "unblockedId"))
                } else null,
                if (typename == "NGPPlayerPrivacy_PlayerBlockNotFoundError") {
                    RemovePlayerBlockMutation.OnPlayerBlockNotFoundError(readBufferedString(reader, customScalarAdapters, "description"))
                } else null,
            )
        }

        /**
         * Mirrors the reading side: __typename, then unblockedId or description for whichever
         * branch is set.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockMutation.RemovePlayerBlock) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onRemovePlayerBlockSuccess?.let { writer.branchField("unblockedId", customScalarAdapters, it.unblockedId) }
            value.onPlayerBlockNotFoundError?.let { writer.branchField("description", customScalarAdapters, it.description) }
        }
    }
}
