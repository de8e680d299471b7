/*
 * Reads and writes the GrowthSupportMetadataKey enum as one JSON string (rawValue on output,
 * fromRawValue on input), under the name by which KeyValueInputAdapter writes a metadata key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthSupportMetadataKey

public object DeviceBatteryMetricsCollector : Adapter<GrowthSupportMetadataKey> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GrowthSupportMetadataKey = GrowthSupportMetadataKey.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GrowthSupportMetadataKey,
  ) {
    writer.value(value.rawValue)
  }
}
