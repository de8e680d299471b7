/*
 * Writes the slot-save mutation's variables: slotName and base64Data, and snapShotId and crc,
 * which are sent as null when not set.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation

object NgpProgressSaveSlotMutationVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: NgpProgressSaveSlotMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("slotName").value(value.slotName)
        writer.name("snapShotId")
        value.snapShotId?.let { writer.value(it) } ?: writer.nullValue()
        writer.name("base64Data").value(value.base64Data)
        writer.name("crc")
        value.crc?.let { writer.value(it) } ?: writer.nullValue()
    }
}
