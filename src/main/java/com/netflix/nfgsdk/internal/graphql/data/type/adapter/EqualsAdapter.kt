/*
 * Writes a PinotEntityNavigationInput as GraphQL input JSON, with a single optional field, base,
 * handed to DeepLinkInput wrapped by obj, nullable and present.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityNavigationInput

/** 
 * Writes only the fields that are present; reading this input type is not supported.
 */
public object EqualsAdapter : Adapter<PinotEntityNavigationInput> {
  /**
   * Reading always throws IllegalStateException, so this adapter only serves the write side.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotEntityNavigationInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotEntityNavigationInput,
  ) {
    // An Absent base yields no key, so the object may be written empty; Present(null) yields base
    // with a JSON null.
    value.base.let {
      if (it is Optional.Present) {
        writer.name("base")
        DeepLinkInput.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
  }
}
