/*
 * Converts SessionTracked values to and from their raw JSON string form, reading through
 * fromRawValue and writing rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SessionTracked

public object SessionTrackedAdapter : Adapter<SessionTracked> {
  /**
   * The !! turns a null result from nextString into a NullPointerException rather than passing
   * null to fromRawValue.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SessionTracked = SessionTracked.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SessionTracked,
  ) {
    writer.value(value.rawValue)
  }
}
