/*
 * Converts OsVersion to and from a single JSON string token. Reading passes the next string to
 * OsVersion.safeValueOf, and writing emits rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.a.OsVersion

// Reads and writes the enum by its raw string value.
object OsVersionAdapter : Adapter<OsVersion> {
  /**
   * If the reader yields null, the !! throws a NullPointerException before safeValueOf runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OsVersion
      = OsVersion.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OsVersion,
  ) {
    writer.value(value.rawValue)
  }
}
