/*
 * Serializes a MetricsInput for a request by writing its single base field through
 * IdentityBaseInputAdapter, wrapped in obj() so the nested fields get their own braces. Parsing is
 * refused because the type only appears as input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.a

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.MetricsInput

internal object MetricsInputAdapter : Adapter<MetricsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MetricsInput,
  ) {
    // Absent omits the key entirely, and Present(null) writes "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      IdentityBaseInputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
