/*
 * Writes a DeepLinkBaseArgs input object, emitting its base field through the DeepLinkInput
 * adapter only when set. Reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkBaseArgs

public object DeepLinkBaseArgsAdapter :
    Adapter<DeepLinkBaseArgs> {
  /**
   * Always throws IllegalStateException, because this type is write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeepLinkBaseArgs =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeepLinkBaseArgs
  ) {
    // Only Optional.Present emits the "base" key. Present(null) writes a JSON null, a non-null
    // value is written as a nested object through obj(), and Absent writes nothing.
    if (value.base is Optional.Present) {
      writer.name("base")
      DeepLinkInput.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
