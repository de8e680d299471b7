/*
 * Writes a GrowthPlayerSupportUrlInput (gameId, and appVersion, sdkVersion and the metadata list
 * when they are set) into an already open JSON object. Reading one back is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput

public object GrowthPlayerSupportUrlInputAdapter : Adapter<GrowthPlayerSupportUrlInput> {
  /**
   * Any attempt to read this type fails at once, since it only ever goes into a request.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthPlayerSupportUrlInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * The caller must already have opened the JSON object; only the field names and values are
   * written here.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GrowthPlayerSupportUrlInput
  ) {
    // gameId is not Optional, so it is written on every call, while the three fields below are
    // skipped when Absent.
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    // An Absent appVersion leaves the key out entirely; present() unwraps a Present one for
    // StringAdapter.
    if (value.appVersion is Optional.Present) {
      writer.name("appVersion")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.appVersion)
    }
    if (value.sdkVersion is Optional.Present) {
      writer.name("sdkVersion")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.sdkVersion)
    }
    if (value.metadata is Optional.Present) {
      writer.name("metadata")
      // obj() opens and closes an object around each entry written by KeyValueInputAdapter and
      // list() wraps them in an array, so two entries give "metadata":[{...},{...}].
      KeyValueInputAdapter.obj().list().present().toJson(writer, customScalarAdapters, value.metadata)
    }
  }
}
