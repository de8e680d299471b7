/*
 * Encodes an ErrorCodesProfiles input for a request and throws if asked to decode one. Its single
 * optional base field is included only when present.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesProfiles

object ErrorCodesProfilesAdapter : Adapter<ErrorCodesProfiles> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ErrorCodesProfiles {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ErrorCodesProfiles) {
        // Optional.Absent skips both the name and the value, so the server sees no base key at
        // all. Optional.Present(null) still writes "base": null.
        if (value.base() is Optional.Present) {
            writer.name("base")
            // present() unwraps the Optional, nullable() allows a null payload, and obj() wraps
            // BaseInputAdapter's fields in a nested JSON object.
            BaseInputAdapter.obj().nullable().present()
                    .toJson(writer, adapters, value.base() as Optional.Present)
        }
    }
}
