/*
 * Writes a KeyValueInput's two required members, key then value, into an already open JSON object.
 * Reading one back is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.KeyValueInput

public object KeyValueInputAdapter : Adapter<KeyValueInput> {
  /**
   * Throws on every call, because this input type is write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyValueInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: KeyValueInput
  ) {
    // Neither field is Optional, so both keys are always written. No beginObject is issued here,
    // so the enclosing object must already be open when this runs.
    writer.name("key")
    DeviceBatteryMetricsCollector.toJson(writer, customScalarAdapters, value.key)
    writer.name("value")
    // StringAdapter writes value.value as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
