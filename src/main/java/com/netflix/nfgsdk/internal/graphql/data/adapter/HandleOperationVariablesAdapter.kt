/*
 * Writes HandleOperation's single handle variable into an object the caller has already opened,
 * with HandleInputAdapter writing the handle object's contents.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics as HandleOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HandleInputAdapter

object HandleOperationVariablesAdapter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: HandleOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("handle")
    HandleInputAdapter.obj()
        .toJson(writer, customScalarAdapters, value.handle)
  }
}
