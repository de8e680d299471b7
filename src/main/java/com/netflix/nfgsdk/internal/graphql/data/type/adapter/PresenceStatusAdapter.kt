/*
 * Reads and writes the NGPPresence_Status enum (ExternalControllerDisconnected) as its raw value;
 * a value this client does not know reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected

object PresenceStatusAdapter : Adapter<ExternalControllerDisconnected> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalControllerDisconnected =
      ExternalControllerDisconnected.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalControllerDisconnected) {
    writer.value(value.rawValue)
  }
}
