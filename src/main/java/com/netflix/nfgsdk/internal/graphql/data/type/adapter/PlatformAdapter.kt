/*
 * Converts Platform to and from a single JSON string token. Reading passes the next string to
 * Platform.safeValueOf, and writing emits the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.a.Platform

// Reads and writes the enum by its raw string value.
object PlatformAdapter : Adapter<Platform> {
  /**
   * A null from nextString raises a NullPointerException through !! rather than reaching
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Platform
      = Platform.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Platform,
  ) {
    writer.value(value.rawValue)
  }
}
