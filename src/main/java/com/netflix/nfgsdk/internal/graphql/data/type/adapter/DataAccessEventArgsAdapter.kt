/*
 * Converts DataAccessEventArgs to and from a bare JSON string, using rawValue when writing and
 * fromRawValue when reading.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DataAccessEventArgs

public object DataAccessEventArgsAdapter : Adapter<DataAccessEventArgs> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataAccessEventArgs {
    // The !! makes a null from nextString() throw NullPointerException, so fromRawValue only ever
    // sees a non-null string.
    return DataAccessEventArgs.fromRawValue(reader.nextString()!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DataAccessEventArgs
  ) {
    // Writes only the string token; the caller provides any key.
    writer.value(value.rawValue)
  }
}
