/*
 * Writes an AuthType input object as JSON fields for a GraphQL request and never reads one. Each
 * of its three optional fields is emitted only when it is Optional.Present. An absent field is
 * left out of the object entirely, while a present null is written as JSON null through
 * nullable().
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AuthType

object AuthTypeAdapter : Adapter<AuthType> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AuthType {
        // Input types are only sent, never received, so any attempt to decode one fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes names and values only, so the caller must already have opened the enclosing JSON
     * object.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AuthType) {
        if (value.base() is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present()
                    .toJson(writer, adapters, value.base() as Optional.Present)
        }
        if (value.capabilitiesByButton() is Optional.Present) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonInputAdapter.obj().nullable().present()
                    .toJson(writer, adapters, value.capabilitiesByButton() as Optional.Present)
        }
        if (value.maxTotalButtons() is Optional.Present) {
            writer.name("maxTotalButtons")
            NullableIntAdapter.present()
                    .toJson(writer, adapters, value.maxTotalButtons() as Optional.Present)
        }
    }
}
