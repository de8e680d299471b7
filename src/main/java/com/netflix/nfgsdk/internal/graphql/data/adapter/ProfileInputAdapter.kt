/*
 * Writes the profile input variables into a JSON object the caller has already opened. profileGuid
 * is written as a required string, and profileAccessPin and gameplaySessionId as nullable strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object ProfileInputAdapter {
    @JvmStatic
    public fun write(
        writer: JsonWriter,
        `value`: com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper,
        customScalarAdapters: CustomScalarAdapters
    ): Unit {
        writer.name("profileGuid")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)

        writer.name("profileAccessPin")
        // A null value is written as an explicit JSON null under its key rather than being left
        // out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileAccessPin)

        writer.name("gameplaySessionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameplaySessionId)
    }
}
