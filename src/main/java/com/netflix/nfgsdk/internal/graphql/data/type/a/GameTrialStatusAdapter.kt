/*
 * Maps NGP_GameTrialStatus to and from its rawValue string, the form this enum takes in GraphQL
 * JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.a

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

internal object GameTrialStatusAdapter : Adapter<NGP_GameTrialStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NGP_GameTrialStatus {
        // nextString()!! turns a JSON null into a NullPointerException, so a nullable field has to
        // wrap this adapter with nullable(); any string is otherwise handed to fromRawValue.
        return NGP_GameTrialStatus.Companion.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: NGP_GameTrialStatus,
    ) {
        writer.value(value.rawValue)
    }
}
