/*
 * Serializes a ProcFileInput into request JSON; its only field, base, is written through
 * DeepLinkInput wrapped in obj(), and only when Present. fromJson always throws, since the type is
 * never read from a response.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.a

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ProcFileInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DeepLinkInput

internal object ProcFileInputAdapter : Adapter<ProcFileInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ProcFileInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ProcFileInput,
    ) {
        // Absent leaves the caller's object without this key, and Present(null) writes "base":
        // null because nullable() accepts null.
        if (value.base is Optional.Present) {
            writer.name("base")
            DeepLinkInput.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
