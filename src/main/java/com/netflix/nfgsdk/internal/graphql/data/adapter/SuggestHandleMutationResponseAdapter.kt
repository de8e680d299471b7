/*
 * Reads the suggest-handle mutation's reply: ngpPlayer_suggestHandle is read buffered so its
 * __typename picks the suggested handle (handle, nextAvailableAfterMillis) or one of the two errors
 * (message).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEndMobile
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentProfileGetError
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerConnected

object SuggestHandleMutationResponseAdapter {
    object Data : Adapter<RequestResourceLocationType.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_suggestHandle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestResourceLocationType.Data {
            var node: RequestResourceLocationType.Node? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) hands Node.fromJson a buffered object, which it needs because it
                    // may call reader.rewind() after reading __typename; nullable() turns a JSON
                    // null into null.
                    0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent and a null ngpPlayer_suggestHandle both give Data(null); no missingField
            // is raised.
            return RequestResourceLocationType.Data(node)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestResourceLocationType.Data) {
            writer.name("ngpPlayer_suggestHandle")
            // Written with the same obj(true).nullable() wrapping, so a null node becomes JSON
            // null.
            Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        }
    }

    object Node : Adapter<RequestResourceLocationType.Node> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestResourceLocationType.Node {
            var typename: String? = null
            // The first pass reads only __typename and stops at the first selectName result other
            // than 0.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so typename is non-null from here on.
            if (typename == null) missingField(reader, "__typename")
            var details: RequestResourceLocationType.Details? = null
            // Only a typename equal to ExternalControllerConnected.type.name rewinds and reads
            // handle and nextAvailableAfterMillis in a second pass.
            if (typename == ExternalControllerConnected.type.name) {
                reader.rewind()
                var handle: String? = null
                var retryMs: Int? = null
                while (true) {
                    // A new two-element list is built on each pass; handle is case 0 and
                    // nextAvailableAfterMillis is case 1.
                    when (reader.selectName(listOf("handle", "nextAvailableAfterMillis"))) {
                        0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> retryMs = IntAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Both fields are required in this branch; a missing one raises missingField under
                // its JSON name.
                details = RequestResourceLocationType.Details(
                    handle ?: missingField(reader, "handle"),
                    retryMs ?: missingField(reader, "nextAvailableAfterMillis"),
                )
            }
            // The two error kinds share one Error type and differ only by the slot they fill.
            // ApiEndMobile's type name fills error and CurrentProfileGetError's fills throttle. A
            // typename matching none of the three leaves details, error and throttle all null.
            val error = if (typename == ApiEndMobile.type.name) readError(reader, customScalarAdapters) else null
            val throttle = if (typename == CurrentProfileGetError.type.name) readError(reader, customScalarAdapters) else null
            return RequestResourceLocationType.Node(typename, details, error, throttle)
        }

        /**
         * The message is read with readBufferedString and may be null, which is why toJson writes
         * it through NullableStringAdapter.
         */
        private fun readError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            RequestResourceLocationType.Error(readBufferedString(reader, customScalarAdapters, "message"))

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestResourceLocationType.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // handle and nextAvailableAfterMillis are written only for a suggested handle.
            value.details?.let {
                writer.name("handle")
                StringAdapter.toJson(writer, customScalarAdapters, it.handle)
                writer.name("nextAvailableAfterMillis")
                IntAdapter.toJson(writer, customScalarAdapters, it.retryMs)
            }
            (value.error ?: value.throttle)?.let {
                writer.name("message")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
            }
        }
    }
}
