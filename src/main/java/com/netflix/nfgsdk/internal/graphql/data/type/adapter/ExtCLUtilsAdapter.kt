/*
 * Writes an ExtCLUtils input object to JSON, emitting its base field only when that field is set.
 * Reading one from JSON is refused.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ExtCLUtils

public object ExtCLUtilsAdapter : Adapter<ExtCLUtils> {
  /**
   * Always throws IllegalStateException, because this type is only ever serialized.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtCLUtils =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExtCLUtils
  ) {
    // Optional.Absent omits the key entirely. Present(null) writes "base": null, because
    // nullable() handles null before DeepLinkInput is reached.
    if (value.base is Optional.Present) {
      writer.name("base")
      DeepLinkInput.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
