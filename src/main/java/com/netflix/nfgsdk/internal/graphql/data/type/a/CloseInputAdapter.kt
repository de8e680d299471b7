/*
 * Writes a CloseInput into request JSON as base and capabilitiesByButton keys, skipping any field
 * whose Optional is Absent, and refuses to parse one. The keys go into an object the caller opens,
 * since toJson itself never begins or ends one.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CloseInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CapabilitiesByButtonInputAdapter

internal object CloseInputAdapter : Adapter<CloseInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CloseInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CloseInput,
    ) {
        // Absent omits the key, while Present(null) goes through nullable() and writes JSON null,
        // so base = Present(null) with capabilitiesByButton Absent yields only "base": null.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
