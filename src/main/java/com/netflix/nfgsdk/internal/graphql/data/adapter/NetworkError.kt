/*
 * Writes the variables of the NgpPlayerByHandle query (CpuMetrics): $handle, an NGPPlayerInput
 * object with the id and handle that are present.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics

object NetworkError {
  fun writeVariables(writer: JsonWriter, value: CpuMetrics, customScalarAdapters: CustomScalarAdapters) {
    writer.name("handle")
    writer.beginObject()
    (value.handle.id as? Optional.Present)?.let {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, it.value)
    }
    (value.handle.handle as? Optional.Present)?.let {
      writer.name("handle")
      StringAdapter.toJson(writer, customScalarAdapters, it.value)
    }
    writer.endObject()
  }
}
