/*
 * Reads and writes the enum GuestTransferExperience as its raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GuestTransferExperience

public object GuestTransferExperienceEnum_ResponseAdapter : Adapter<GuestTransferExperience> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestTransferExperience {
    // The !! turns a null from nextString into a NullPointerException, so a nullable field needs
    // this adapter wrapped, for example with nullable().
    val rawValue = reader.nextString()!!
    return GuestTransferExperience.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GuestTransferExperience,
  ) {
    // Output is the rawValue string, the same form that fromJson passes to fromRawValue when
    // reading.
    writer.value(value.rawValue)
  }
}
