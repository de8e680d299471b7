/*
 * Reads and writes the enum StatEventStarted as its raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventStarted

/**
 * Adapter that reads and writes StatEventStarted in its raw string form.
 */
public object StatEventStartedEnum_ResponseAdapter : Adapter<StatEventStarted> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEventStarted {
    // The !! throws a NullPointerException when the reader yields a null string, rather than
    // returning a null enum.
    val rawValue = reader.nextString()!!
    // Maps through fromRawValue, whose handling of unlisted strings is not shown here.
    return StatEventStarted.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatEventStarted,
  ) {
    // Writes rawValue as a plain JSON string.
    writer.value(value.rawValue)
  }
}
