/*
 * Writes the stats batch mutation's one variable, `statsArray`: a list of
 * NGPStat_SubmitStatValueAsIntInput objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation

object SubmitStatsBatchMutationVariablesAdapter {
    fun serialize(writer: JsonWriter, value: SubmitStatsBatchMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("statsArray")
        // Each element is built inline with JsonWriter.value calls rather than through an input
        // adapter. It is written as an object of statDefinitionName, statValue and idempotentKey,
        // in that order.
        writer.beginArray()
        value.statsArray.forEach {
            writer.beginObject()
            writer.name("statDefinitionName").value(it.statDefinitionName)
            writer.name("statValue").value(it.statValue)
            writer.name("idempotentKey").value(it.idempotentKey)
            writer.endObject()
        }
        // An empty statsArray still writes the key, with an empty array.
        writer.endArray()
    }
}
