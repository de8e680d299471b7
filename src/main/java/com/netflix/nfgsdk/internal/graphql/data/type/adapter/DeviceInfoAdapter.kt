/*
 * Serializes a DeviceInfo input value into GraphQL request JSON and refuses to deserialize one.
 * toJson checks each of the eight fields in a fixed order and emits a key only when that field is
 * Optional.Present, so the key order in the output follows the code. No beginObject or endObject
 * call is made here, so the enclosing JSON object must already be open on the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceInfo

// Input-only adapter: writes just the fields whose value is present.
object DeviceInfoAdapter : Adapter<DeviceInfo> {
  /**
   * Any attempt to read this type from a response throws, so it can only appear in variables sent
   * to the server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceInfo {
    throw IllegalStateException("Input type used in output position")
  }

  @Suppress("LocalVariableName")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeviceInfo,
  ) {
    // A Present holding null still writes the key with a JSON null, while Absent writes nothing:
    // memoryInMB = Optional.Present(null) yields "memoryInMB": null, and Optional.Absent leaves
    // the key out entirely.
    if (value.memoryInMB is Optional.Present) {
      writer.name("memoryInMB")
      // The optional() wrapper unpacks the Present value before the nullable Int adapter writes
      // it, so the name written just above is followed by exactly one value.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.memoryInMB)
    }
    if (value.manufacturer is Optional.Present) {
      writer.name("manufacturer")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.manufacturer)
    }
    if (value.modelName is Optional.Present) {
      writer.name("modelName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.modelName)
    }
    if (value.osApi is Optional.Present) {
      writer.name("osApi")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.osApi)
    }
    if (value.chipset is Optional.Present) {
      writer.name("chipset")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipset)
    }
    if (value.chipsetHardware is Optional.Present) {
      writer.name("chipsetHardware")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipsetHardware)
    }
    if (value.formFactor is Optional.Present) {
      writer.name("formFactor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.formFactor)
    }
    if (value.nrdpDeviceModel is Optional.Present) {
      writer.name("nrdpDeviceModel")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.nrdpDeviceModel)
    }
  }
}
