/*
 * Maps VolleyError to a JSON string and back, through rawValue and fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.VolleyError

public object VolleyErrorAdapter : Adapter<VolleyError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VolleyError {
    // A null from nextString() fails at !! with a NullPointerException, so this adapter never
    // returns null.
    return VolleyError.fromRawValue(reader.nextString()!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VolleyError
  ) {
    // Emits just the raw string, with no key or enclosing object.
    writer.value(value.rawValue)
  }
}
