/*
 * Writes an ErrorReason input object, emitting its base field through BaseObjectAdapter only when
 * that field is set. Reading is refused.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorReason

public object ErrorReasonAdapter : Adapter<ErrorReason> {
  /**
   * Always throws IllegalStateException, because this type is only sent, never parsed.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorReason =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorReason
  ) {
    // Present(null) becomes "base": null through nullable(), a non-null value is nested inside
    // braces by obj(), and Absent omits the key.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseObjectAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
