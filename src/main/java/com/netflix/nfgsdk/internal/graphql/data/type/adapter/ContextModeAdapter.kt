/*
 * Converts ContextMode to and from a single JSON string: fromJson passes the string it reads to
 * ContextMode.safeValueOf, and toJson writes the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.ContextMode

public object ContextModeAdapter : Adapter<ContextMode> {
  /**
   * A JSON null fails at the !! with a NullPointerException, so safeValueOf only receives non-null
   * text.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContextMode = ContextMode.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContextMode,
  ) {
    writer.value(value.rawValue)
  }
}
