/*
 * Reads and writes EndSessionType as a single JSON string. fromJson resolves the text through
 * fromRawValue, and toJson writes rawValue(), so both depend on one matching set of strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.EndSessionType

object EndSessionAdapter : Adapter<EndSessionType> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): EndSessionType {
        // A null token fails with a NullPointerException at the !! assertion.
        val value = reader.nextString()!!
        return EndSessionType.fromRawValue(value)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: EndSessionType) {
        writer.value(value.rawValue())
    }
}
