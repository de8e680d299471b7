/*
 * Reads and writes the AchievementMetadata enum as its rawValue string in GraphQL JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.a

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementMetadata

internal object AchievementMetadataAdapter : Adapter<AchievementMetadata> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AchievementMetadata {
        // A JSON null makes the !! throw before fromRawValue is reached.
        return AchievementMetadata.Companion.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AchievementMetadata,
    ) {
        // rawValue is written as a bare JSON string, so the caller must already have written the
        // key with name().
        writer.value(value.rawValue)
    }
}
