/*
 * Serializes a GameAppVersion input value into request JSON and refuses to read one back. Each of
 * its four fields is written, in code order, only when it is Optional.Present. No begin or end
 * calls are made, so the enclosing object must already be open on the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.a.GameAppVersion

// Input-only adapter: writes just the fields whose value is present.
object GameAppVersionAdapter : Adapter<GameAppVersion> {
  /**
   * Throws on any read, so this type is usable only in outgoing variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameAppVersion {
    throw IllegalStateException("Input type used in output position")
  }

  @Suppress("LocalVariableName")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameAppVersion,
  ) {
    if (value.appVersion is Optional.Present) {
      writer.name("appVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.appVersion)
    }
    if (value.appVersionState is Optional.Present) {
      writer.name("appVersionState")
      // nullable() is applied before optional(), so a Present(null) state is written as JSON null
      // instead of being passed on to AppVersionStateAdapter.
      AppVersionStateAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.appVersionState)
    }
    if (value.osVersion is Optional.Present) {
      writer.name("osVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.osVersion)
    }
    if (value.sdkVersion is Optional.Present) {
      writer.name("sdkVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.sdkVersion)
    }
  }
}
