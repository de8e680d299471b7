/*
 * Writes InputOperation's single input variable into an object the caller has already opened, with
 * InputTypeAdapter writing the input object's contents.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputTypeAdapter

object InputOperationVariablesAdapter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: InputOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    InputTypeAdapter.obj()
        .toJson(writer, customScalarAdapters, value.input)
  }
}
