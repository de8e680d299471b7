/*
 * Serializes a CapabilitiesInput to JSON for a GraphQL request and hands each nested object to its
 * own input adapter. Reading one back is refused, because the type is only ever written out.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilitiesInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CapabilitiesByButtonInputAdapter

object CapabilitiesInputAdapter : Adapter<CapabilitiesInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CapabilitiesInput {
        // Always throws, because an input type is only written and never read from a response.
        throw IllegalStateException("Input type used in output position")
    }

    // Only fields that are present get written.
    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: CapabilitiesInput,
    ) {
        // An Absent field writes neither a name nor a value. Present(null) still writes the name
        // and then a JSON null through the nullable wrapper. The present wrapper unwraps the
        // Optional before the object adapter writes it.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter
                .obj()
                .nullable()
                .present()
                .toJson(writer, adapters, value.base)
        }
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonInputAdapter
                .obj()
                .nullable()
                .present()
                .toJson(writer, adapters, value.capabilitiesByButton)
        }
    }
}
