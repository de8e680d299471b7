/*
 * Maps StartSessionType to and from a bare JSON string. Reading passes the string to fromRawValue
 * and writing emits rawValue(), so those two must agree on the same strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StartSessionType

object StartSessionAdapter : Adapter<StartSessionType> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StartSessionType {
        // A JSON null stops here with a NullPointerException from the !! assertion, before
        // fromRawValue is called.
        val value = reader.nextString()!!
        return StartSessionType.fromRawValue(value)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StartSessionType) {
        writer.value(value.rawValue())
    }
}
