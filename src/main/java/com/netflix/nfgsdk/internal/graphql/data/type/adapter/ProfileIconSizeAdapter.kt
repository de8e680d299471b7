/*
 * Reads and writes the ProfileIconSize enum as its raw string value. write is the form that the
 * variables writers of the login operations call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.mediaclient.service.user.ProfileIconSize

public object ProfileIconSizeAdapter : Adapter<ProfileIconSize> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIconSize =
      ProfileIconSize.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileIconSize
  ) {
    writer.value(value.value())
  }

  public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileIconSize) {
    toJson(writer, customScalarAdapters, value)
  }
}
