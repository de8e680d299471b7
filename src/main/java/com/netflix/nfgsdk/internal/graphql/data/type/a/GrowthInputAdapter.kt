/*
 * Serializes a GrowthInput into request JSON, emitting growthInputNode, growthAction,
 * growthActionName and sessionId in that fixed order and only when their Optional is Present. The
 * nested input goes through obj() so it gets its own braces, while the enum and strings are
 * written directly after their key; fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.a

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GrowthActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GrowthInputNodeInputAdapter

internal object GrowthInputAdapter : Adapter<GrowthInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GrowthInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GrowthInput,
    ) {
        if (value.growthInputNode is Optional.Present) {
            writer.name("growthInputNode")
            // obj() opens and closes the nested object around the fields
            // GrowthInputNodeInputAdapter writes, and nullable() lets Present(null) become JSON
            // null.
            GrowthInputNodeInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.growthInputNode)
        }
        if (value.growthAction is Optional.Present) {
            writer.name("growthAction")
            // The enum goes through GrowthActionAdapter without obj(), so it is written as a bare
            // value, not an object.
            GrowthActionAdapter.nullable().present().toJson(writer,
                customScalarAdapters, value.growthAction)
        }
        if (value.growthActionName is Optional.Present) {
            writer.name("growthActionName")
            // NullableStringAdapter already accepts null, so the two string fields need no
            // nullable() wrapper.
            NullableStringAdapter.present().toJson(writer,
                customScalarAdapters, value.growthActionName)
        }
        if (value.sessionId is Optional.Present) {
            writer.name("sessionId")
            NullableStringAdapter.present().toJson(writer,
                customScalarAdapters, value.sessionId)
        }
    }
}
