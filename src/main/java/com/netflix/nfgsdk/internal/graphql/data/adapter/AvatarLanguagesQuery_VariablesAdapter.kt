/*
 * Writes the avatar-languages query's variables as name/value pairs into a JSON object the caller
 * has already opened. fromJson always throws IllegalStateException, so the adapter can only write.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object AvatarLanguagesQuery_VariablesAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.AvatarLanguagesQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.AvatarLanguagesQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.AvatarLanguagesQuery,
    ) {
        // avatarDimension is written through the AvatarDimension enum adapter. supportedLanguages
        // is written as a JSON array of strings, or as JSON null when the list is null.
        writer.name("avatarDimension")
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.AvatarDimension_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.avatarDimension)
        writer.name("supportedLanguages")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.supportedLanguages)
    }
}
