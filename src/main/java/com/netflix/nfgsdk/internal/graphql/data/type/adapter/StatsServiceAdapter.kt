/*
 * Writes a StatsService input object's two optional fields, base and canHandleHiddenEntities, in
 * that fixed order. Each is written only when its Optional is Present, and reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.StatsService

public object StatsServiceAdapter : Adapter<StatsService> {
  /**
   * Always throws IllegalStateException, because this type is only serialized.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsService =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatsService
  ) {
    // present() unwraps the Optional, nullable() writes null for a null payload, and obj() wraps
    // DeepLinkInput's output in an object.
    if (value.base is Optional.Present) {
      writer.name("base")
      DeepLinkInput.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
    // For example, base Absent with canHandleHiddenEntities Present(true) yields only
    // "canHandleHiddenEntities": true, and Present(null) yields a JSON null.
    if (value.canHandleHiddenEntities is Optional.Present) {
      writer.name("canHandleHiddenEntities")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.canHandleHiddenEntities)
    }
  }
}
