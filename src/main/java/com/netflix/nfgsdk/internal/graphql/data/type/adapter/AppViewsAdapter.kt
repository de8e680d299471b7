/*
 * Writes an AppViewsInput as JSON request fields and rejects decoding, because input types travel
 * only from client to server.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AppViewsInput

object AppViewsAdapter : Adapter<AppViewsInput> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AppViewsInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AppViewsInput) {
        // base is written only when it is Optional.Present. An absent value leaves the key out,
        // while a present null becomes JSON null through the nullable() wrapper.
        if (value.base() is Optional.Present) {
            writer.name("base")
            // obj() nests DeepLinkInput's output inside its own JSON object under the base key.
            DeepLinkInput.obj().nullable().present()
                    .toJson(writer, adapters, value.base() as Optional.Present)
        }
    }
}
