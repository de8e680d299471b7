/*
 * Reads and writes the cause of a failed SSO login (schema enum NGPSSOLoginFailureCause) by its
 * raw value; a value the client does not list reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccessEnd

object SsoLoginFailureCauseAdapter : Adapter<RequestPlayerAccessEnd> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestPlayerAccessEnd =
    read(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestPlayerAccessEnd) {
    write(writer, customScalarAdapters, value)
  }

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestPlayerAccessEnd =
    RequestPlayerAccessEnd.safeValueOf(reader.nextString()!!)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestPlayerAccessEnd) {
    writer.value(value.rawValue)
  }
}
