/*
 * Writes the slot-read query's one variable, slotName.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery

object NgpProgressReadSlotQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: NgpProgressReadSlotQuery, customScalarAdapters: CustomScalarAdapters) {
        // Writes a bare name/value pair, so the caller must have opened the variables object
        // before this call and must close it afterwards.
        writer.name("slotName").value(value.slotName)
    }
}
