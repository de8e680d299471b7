/*
 * Writes the variables of GrowthPlayerSupportUrlMutation: the growth context, which the mutation
 * always leaves null, and the input (game id, app and SDK versions and metadata entries when
 * given).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation

object GrowthPlayerSupportUrlMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: GrowthPlayerSupportUrlMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("contextInput").nullValue() // the mutation's contextInput is a constant null
    val input = value.input
    writer.name("input").beginObject()
    writer.name("gameId").value(input.gameId)
    (input.appVersion as? Optional.Present)?.let { writer.name("appVersion").value(it.value) }
    (input.sdkVersion as? Optional.Present)?.let { writer.name("sdkVersion").value(it.value) }
    (input.metadata as? Optional.Present)?.let {
      writer.name("metadata").beginArray()
      it.value.forEach { entry -> writer.beginObject().name("key").value(entry.key.rawValue).name("value").value(entry.value).endObject() }
      writer.endArray()
    }
    writer.endObject()
  }
}
