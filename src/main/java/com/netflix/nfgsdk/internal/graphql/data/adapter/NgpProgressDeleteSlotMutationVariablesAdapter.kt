/*
 * Writes the slot-delete mutation's variables: slotName, and snapShotId, which is sent as null
 * when not set.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation

object NgpProgressDeleteSlotMutationVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation) {
        writer.name("slotName").value(value.slotName)
        writer.name("snapShotId")
        value.snapShotId?.let { writer.value(it) } ?: writer.nullValue()
    }
}
