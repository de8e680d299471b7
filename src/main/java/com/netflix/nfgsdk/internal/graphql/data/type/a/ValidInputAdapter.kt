/*
 * Serializes a ValidInput into request JSON; base, its only field, is written with DeepLinkInput
 * wrapped in obj() and nullable(), and only when Present. fromJson always throws, since this input
 * type is never read back.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ValidInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DeepLinkInput

internal object ValidInputAdapter : Adapter<ValidInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ValidInput,
    ) {
        if (value.base is Optional.Present) {
            // name() must come before the value, and with base Absent nothing at all is written,
            // so the caller's object gets no key from here.
            writer.name("base")
            DeepLinkInput.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
