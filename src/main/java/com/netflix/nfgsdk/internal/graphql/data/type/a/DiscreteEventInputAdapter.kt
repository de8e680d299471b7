/*
 * Serializes a DiscreteEventInput into request JSON by writing its one base field through
 * BaseInputAdapter inside obj(), and throws if asked to parse one. toJson writes keys into an
 * object its caller has already opened.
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
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter

internal object DiscreteEventInputAdapter : Adapter<DiscreteEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DiscreteEventInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DiscreteEventInput,
  ) {
    // The key is written only for Present, and Present(null) reaches nullable() and becomes
    // "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
