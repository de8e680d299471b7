/*
 * Writes the snapshot operation's two object variables into an object the caller has already
 * opened. obj() wraps each adapter so that it emits its own braces around the nested fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.a.GrowthInputAdapter as ContextInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GrowthPlayerSupportUrlInputAdapter as InputAdapter

public object SnapshotInputAdapter {
    @JvmStatic
    public fun write(
        writer: JsonWriter,
        `value`: com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation,
        customScalarAdapters: CustomScalarAdapters
    ): Unit {
        writer.name("contextInput")
        // nullable() writes JSON null when contextInput is null, while input has no such wrapper
        // and must be present.
        ContextInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextInput)

        writer.name("input")
        InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
