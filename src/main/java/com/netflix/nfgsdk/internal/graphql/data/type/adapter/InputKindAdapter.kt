/*
 * Maps InputKind to and from a plain JSON string: fromJson hands the string it reads to
 * InputKind.fromRawValue, and toJson writes the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.InputKind

public object InputKindAdapter : Adapter<InputKind> {
  /**
   * A null token stops at !! with a NullPointerException before fromRawValue runs.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputKind = InputKind.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputKind,
  ) {
    writer.value(value.rawValue)
  }
}
