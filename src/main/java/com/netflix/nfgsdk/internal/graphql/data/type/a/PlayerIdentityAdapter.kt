/*
 * Serializes a PlayerIdentity into request JSON, writing only its base field through
 * IdentityBaseInputAdapter wrapped in obj(); parsing is refused with an IllegalStateException
 * because the type is input-only.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.IdentityBaseInputAdapter

internal object PlayerIdentityAdapter : Adapter<PlayerIdentity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerIdentity {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerIdentity,
  ) {
    // Absent skips the key, Present(null) goes through nullable() and writes "base": null, and a
    // present value becomes a nested object.
    if (value.base is Optional.Present) {
      writer.name("base")
      IdentityBaseInputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
