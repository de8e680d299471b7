/*
 * Writes the mutation's only variable, tokenScope, through the TokenScope enum adapter. It is
 * written as one name/value pair inside a JSON object the caller must already have opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object CreateAutoLoginTokenMutation_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("tokenScope")
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.TokenScope_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.tokenScope)
    }
}
