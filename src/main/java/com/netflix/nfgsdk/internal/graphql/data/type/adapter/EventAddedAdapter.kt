package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.EventAddedType

/**
 * Converts EventAddedType to and from a bare JSON string. Reads go through fromRawValue and writes
 * through rawValue(), so the two must map the same strings.
 */
object EventAddedAdapter : Adapter<EventAddedType> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): EventAddedType {
        // A JSON null cannot reach fromRawValue, because the !! throws a NullPointerException
        // first.
        val value = reader.nextString()!!
        return EventAddedType.fromRawValue(value)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: EventAddedType) {
        writer.value(value.rawValue())
    }
}
