/*
 * Reads and writes the reject-invitation mutation: it sends its one input object, the sender's id,
 * and reads ngpFriendship_rejectInvitation buffered, so that its __typename picks the success (the
 * sender's id) or one of the two errors (a description). Any other type keeps only its __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation

object NgpFriendshipRejectInvitationMutationVariablesAdapter {
    /**
     * The input object is written under "input" with only its senderId, which is a non-null
     * string.
     */
    fun serializeVariables(writer: JsonWriter, value: NgpFriendshipRejectInvitationMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        writer.beginObject()
        writer.name("senderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.input.senderId)
        writer.endObject()
    }
}

object NgpFriendshipRejectInvitationMutationResponseAdapter {
    object Data : Adapter<NgpFriendshipRejectInvitationMutation.Data> {
        /**
         * The root field name, matched by index 0 in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_rejectInvitation")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRejectInvitationMutation.Data {
            var rejected: NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the result object, so RejectInvitation can call
                    // readBufferedString several times on the same object.
                    0 -> rejected = RejectInvitation.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The root field is required, and missingField throws when the mutation reply lacks
            // it.
            return NgpFriendshipRejectInvitationMutation.Data(rejected ?: missingField(reader, "ngpFriendship_rejectInvitation"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipRejectInvitationMutation.Data) {
            writer.name("ngpFriendship_rejectInvitation")
            RejectInvitation.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_rejectInvitation)
        }
    }

    object RejectInvitation : Adapter<NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation {
            // A __typename is required, because it alone decides which branch object is built.
            val typename = readBufferedString(reader, customScalarAdapters, "__typename") ?: missingField(reader, "__typename")
            // A local function used by both error branches. It runs only inside the branch whose
            // type name matches, so description is read at most once.
            fun description() = readBufferedString(reader, customScalarAdapters, "description")
            return NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation(
                typename,
                if (typename == "NGPFriendship_RejectInvitationSuccess") {
                    NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess(
                        readBufferedString(reader, customScalarAdapters, "senderId"))
                } else null,
                if (typename == "NGPFriendship_InvitationNotFoundError") {
                    NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError(description())
                } else null,
                if (typename == "NGPFriendship_RejectInvitationError") {
                    NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError(description())
                } else null,
            )
        }

        /**
         * Each non-null branch writes its own field after __typename. NullableStringAdapter writes
         * a null senderId or description as JSON null rather than leaving the key out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPFriendship_RejectInvitationSuccess?.let {
                writer.name("senderId")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.senderId)
            }
            value.onNGPFriendship_InvitationNotFoundError?.let {
                writer.name("description")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
            }
            value.onNGPFriendship_RejectInvitationError?.let {
                writer.name("description")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
            }
        }
    }
}
