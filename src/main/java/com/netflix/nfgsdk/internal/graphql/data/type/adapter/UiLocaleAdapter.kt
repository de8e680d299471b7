/*
 * Converts UiLocale to and from a single JSON string token. Reading passes the next string to
 * UiLocale.safeValueOf, and writing emits the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.a.UiLocale

// Reads and writes the enum by its raw string value.
object UiLocaleAdapter : Adapter<UiLocale> {
  /**
   * When nextString returns null, the !! throws a NullPointerException before safeValueOf is
   * called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiLocale
      = UiLocale.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UiLocale,
  ) {
    writer.value(value.rawValue)
  }
}
