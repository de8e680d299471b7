/*
 * Converts SetEventSenderType to and from a plain JSON string value. Decoding feeds the string to
 * fromRawValue, and encoding writes rawValue(), so a round trip only holds if those two
 * correspond.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SetEventSenderType

object SetEventSenderAdapter : Adapter<SetEventSenderType> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SetEventSenderType {
        // The !! turns a JSON null into a NullPointerException instead of passing null on.
        val value = reader.nextString()!!
        return SetEventSenderType.fromRawValue(value)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SetEventSenderType) {
        writer.value(value.rawValue())
    }
}
