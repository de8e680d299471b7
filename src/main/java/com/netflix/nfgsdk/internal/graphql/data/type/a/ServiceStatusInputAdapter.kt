/*
 * Serializes a PlayerIdentityServiceStatus as request input, writing base and then
 * capabilitiesByButton, each only when its Optional is Present; fromJson always throws. The keys
 * go into an object the caller opens, and each nested value is wrapped in obj() so it gets its own
 * braces.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityServiceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CapabilitiesByButtonInputAdapter

internal object ServiceStatusInputAdapter : Adapter<PlayerIdentityServiceStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PlayerIdentityServiceStatus {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlayerIdentityServiceStatus,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        // This check is independent of base, so either key can appear alone, and with both Absent
        // the enclosing object gets no keys from this adapter.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
