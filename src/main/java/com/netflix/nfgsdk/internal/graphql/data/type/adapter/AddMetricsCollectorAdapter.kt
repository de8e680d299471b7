/*
 * Encodes a MetricsCollectorInput as request JSON and throws on decoding, because it is only ever
 * sent. Its lone optional base field is written only when present.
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
import com.netflix.nfgsdk.internal.graphql.data.type.MetricsCollectorInput

object AddMetricsCollectorAdapter : Adapter<MetricsCollectorInput> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): MetricsCollectorInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: MetricsCollectorInput) {
        // When base is absent, nothing is written, not even the key. A present value, including a
        // present null, is written under "base".
        if (value.base() is Optional.Present) {
            writer.name("base")
            // The adapter chain unwraps Optional.Present, accepts null, and lets BaseInputAdapter
            // fill a nested object of its own.
            BaseInputAdapter.obj().nullable().present()
                    .toJson(writer, adapters, value.base() as Optional.Present)
        }
    }
}
