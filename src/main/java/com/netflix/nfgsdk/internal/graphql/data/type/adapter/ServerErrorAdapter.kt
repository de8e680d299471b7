/*
 * Reads and writes ServerError as a bare JSON string, using ServerError.fromRawValue when reading
 * and rawValue when writing.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.ServerError

public object ServerErrorAdapter : Adapter<ServerError> {
  /**
   * The !! turns a JSON null into a NullPointerException instead of producing a ServerError.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ServerError = ServerError.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ServerError,
  ) {
    writer.value(value.rawValue)
  }
}
