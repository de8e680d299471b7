/*
 * Reads and writes the enum AgeGateLocation as its raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AgeGateLocation

public object AgeGateLocationEnum_ResponseAdapter : Adapter<AgeGateLocation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgeGateLocation {
    // The !! turns a null from nextString into a NullPointerException, so this adapter expects a
    // non-null string; a nullable field needs it wrapped, for example with nullable().
    val rawValue = reader.nextString()!!
    return AgeGateLocation.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AgeGateLocation,
  ) {
    // Output is the rawValue string, the same form that fromJson hands to safeValueOf.
    writer.value(value.rawValue)
  }
}
