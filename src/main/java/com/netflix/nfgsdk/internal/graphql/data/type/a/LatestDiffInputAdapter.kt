/*
 * Serializes a LatestDiffInput for a request by writing its one base field through DeepLinkInput
 * in obj(), and throws if used to parse a response.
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
import com.netflix.nfgsdk.internal.graphql.data.type.LatestDiffInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DeepLinkInput

internal object LatestDiffInputAdapter : Adapter<LatestDiffInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LatestDiffInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LatestDiffInput,
  ) {
    // Absent omits the key, Present(null) writes "base": null, and a present value becomes a
    // nested object whose fields DeepLinkInput writes.
    if (value.base is Optional.Present) {
      writer.name("base")
      DeepLinkInput.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
