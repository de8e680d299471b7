/*
 * Reads the reply of GrowthPlayerSupportUrlMutation: growthPlayerSupportUrl, or null, with its url
 * (a URL scalar, kept as read).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation

object GrowthPlayerSupportUrlMutation_ResponseAdapter {
  object GrowthPlayerSupportUrl : Adapter<GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl {
      var url: Any? = null
      // selectName skips every other key and returns -1 only at the end of the object, so the loop
      // runs to the end and a repeated url keeps its last value; NullableAnyAdapter keeps the
      // scalar in the form the JSON held.
      while (reader.selectName(listOf("url")) == 0) url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
      return GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl) {
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Root receives the response key, a nullable object adapter for its value, a function that wraps
   * the read value into Data and one that takes it back out for writing.
   */
  val Data: Adapter<GrowthPlayerSupportUrlMutation.Data> = NgpAccountUpgradeMutation_ResponseAdapter.Root(
    "growthPlayerSupportUrl", GrowthPlayerSupportUrl.obj().nullable(),
    { GrowthPlayerSupportUrlMutation.Data(it) }, { it.growthPlayerSupportUrl }
  )
}
