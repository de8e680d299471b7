/*
 * Serializes a LoggingEnvelope input as a single senderId string field, and throws on any attempt
 * to read one back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingEnvelope

object LoggingEnvelopeAdapter : Adapter<LoggingEnvelope> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LoggingEnvelope {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LoggingEnvelope) {
        // senderId is always written, with no Optional check, into an object the caller has
        // already begun.
        writer.name("senderId")
        StringAdapter.toJson(writer, adapters, value.senderId)
    }
}
