/*
 * Converts GameTextLocale to and from a single JSON string token. Reading hands the next string to
 * GameTextLocale.safeValueOf, and writing emits the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.a.GameTextLocale

// Reads and writes the enum by its raw string value.
object GameTextLocaleAdapter : Adapter<GameTextLocale> {
  /**
   * The !! turns a null from nextString into a NullPointerException before safeValueOf is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTextLocale
      = GameTextLocale.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameTextLocale,
  ) {
    writer.value(value.rawValue)
  }
}
