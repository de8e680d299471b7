/*
 * Writes the variables of the set-handle mutation: its one non-null $handle.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation

object UpiSetHandleMutationVariablesAdapter {
  /**
   * Called inside an open variables object; handle is written with the non-null StringAdapter, so
   * a value is always sent.
   */
  fun serialize(writer: JsonWriter, value: UpiSetHandleMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
