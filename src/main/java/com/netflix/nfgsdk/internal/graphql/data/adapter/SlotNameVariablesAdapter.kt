/*
 * Writes the single slotName variable into a variables object that the caller has already opened,
 * as a non-null string taken from the operation.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery as SlotNameOperation

object SlotNameVariablesAdapter {
    @JvmStatic
    fun writeSlotName(writer: JsonWriter, value: SlotNameOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("slotName")
        StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
    }
}
