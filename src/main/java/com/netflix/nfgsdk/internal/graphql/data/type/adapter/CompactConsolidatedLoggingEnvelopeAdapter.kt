/*
 * Converts CompactConsolidatedLoggingEnvelope values to and from a bare JSON string. Reading goes
 * through fromRawValue and writing through rawValue(), so a value survives a write and read only
 * if those two map the same strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.CompactConsolidatedLoggingEnvelope

object CompactConsolidatedLoggingEnvelopeAdapter : Adapter<CompactConsolidatedLoggingEnvelope> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CompactConsolidatedLoggingEnvelope {
        // A JSON null throws a NullPointerException at the !! assertion.
        val value = reader.nextString()!!
        return CompactConsolidatedLoggingEnvelope.safeValueOf(value)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CompactConsolidatedLoggingEnvelope) {
        writer.value(value.rawValue)
    }
}
