/*
 * Reads and writes an Orientation (PinotOrientation) as its raw enum value; a value this client
 * does not know reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

object OrientationAdapter : Adapter<Orientation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Orientation =
    read(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Orientation) =
    write(writer, customScalarAdapters, value)

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Orientation =
    Orientation.safeValueOf(reader.nextString()!!)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Orientation) {
    writer.value(value.rawValue)
  }
}
