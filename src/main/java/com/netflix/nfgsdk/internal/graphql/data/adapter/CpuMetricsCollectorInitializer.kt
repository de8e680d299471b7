/*
 * Writes the variables of the NgpFriendshipAcceptInvitation mutation (Utilities): the $input
 * object, an NGPFriendship_AcceptInvitationInput holding the sender's id (TestAllocations' one
 * field).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Utilities

object CpuMetricsCollectorInitializer {
    @JvmStatic
    fun writeVariables(writer: JsonWriter, value: Utilities, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input").beginObject()
        writer.name("senderId").value(value.input.senderId)
        writer.endObject()
    }
}
