package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateAutoLoginTokenMutation_VariablesAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation {
        // Variables are only serialized, so reading them always throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation,
    ) {
        // tokenScope is the only variable and is always written, through
        // TokenScope_ResponseAdapter.
        writer.name("tokenScope")
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.TokenScope_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.tokenScope)
    }
}
