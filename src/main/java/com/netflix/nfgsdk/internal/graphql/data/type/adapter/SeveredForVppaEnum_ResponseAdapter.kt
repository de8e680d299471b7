/*
 * Reads and writes the enum SeveredForVppa as its raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa

/**
 * Adapter that reads and writes SeveredForVppa in its raw string form.
 */
public object SeveredForVppaEnum_ResponseAdapter : Adapter<SeveredForVppa> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeveredForVppa {
    // The !! throws a NullPointerException when the reader yields a null string.
    val rawValue = reader.nextString()!!
    // Unlike several of the adapters beside it, this one maps through fromRawValue rather than
    // safeValueOf.
    return SeveredForVppa.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeveredForVppa,
  ) {
    // Writes rawValue as a plain JSON string.
    writer.value(value.rawValue)
  }
}
