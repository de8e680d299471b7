/*
 * Writes the variables of AcknowledgeInvitationMutation: the $input list, one
 * NGPSocial_AcknowledgeNotificationInput object per invitation, with its playerId and, when
 * given, its readAt.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation

object AcknowledgeInvitationMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: AcknowledgeInvitationMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input").beginArray()
    value.input.forEach { item ->
      writer.beginObject()
      writer.name("playerId").value(item.playerId)
      (item.readAt as? Optional.Present)?.let {
        writer.name("readAt")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, it.value)
      }
      writer.endObject()
    }
    writer.endArray()
  }
}
