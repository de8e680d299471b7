/*
 * Reads and writes the enum LoggerInitialized as its raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerInitialized

public object LoggerInitializedEnum_ResponseAdapter : Adapter<LoggerInitialized> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoggerInitialized {
    // The !! turns a null from nextString into a NullPointerException, so a nullable field needs
    // this adapter wrapped.
    val rawValue = reader.nextString()!!
    return LoggerInitialized.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoggerInitialized,
  ) {
    // Output is the eventType string, while fromJson maps a string back through safeValueOf.
    writer.value(value.eventType)
  }
}
