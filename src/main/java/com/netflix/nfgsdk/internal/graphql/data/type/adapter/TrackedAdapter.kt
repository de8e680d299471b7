/*
 * Writes Tracked as a GraphQL input object whose only field, androidParams, is emitted just when
 * it is Optional.Present. Reading always throws.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.`data`.type.Tracked

public object TrackedAdapter : Adapter<Tracked> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Tracked,
  ) {
    if (value.androidParams is Optional.Present) {
      writer.name("androidParams")
      // The adapter chain wraps from the inside out: obj() writes the AndroidParamsInput fields
      // inside braces, nullable() lets Present(null) write a JSON null, and optional() unwraps the
      // Present value.
      AndroidParamsInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.androidParams)
    }
  }
}
