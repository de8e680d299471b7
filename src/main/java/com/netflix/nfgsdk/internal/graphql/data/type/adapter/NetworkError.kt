/*
 * Reads and writes the gaming websocket access token failure reason
 * (NGPCreateGamingWebSocketAccessTokenReason, described by DeviceLocale) by its raw value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceLocale

object NetworkError : Adapter<DeviceLocale> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceLocale =
    DeviceLocale.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceLocale) {
    writer.value(value.rawValue)
  }
}
