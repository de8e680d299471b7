/*
 * Converts StringEnumValue to and from a single JSON string token. The incoming string goes
 * through StringEnumValue.safeValueOf, and the outgoing token is the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StringEnumValue

// Reads and writes the enum by its raw string value.
object StringEnumValueAdapter : Adapter<StringEnumValue> {
  /**
   * The !! makes a null token throw a NullPointerException before StringEnumValue.safeValueOf is
   * reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringEnumValue
      = StringEnumValue.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringEnumValue,
  ) {
    writer.value(value.rawValue)
  }
}
