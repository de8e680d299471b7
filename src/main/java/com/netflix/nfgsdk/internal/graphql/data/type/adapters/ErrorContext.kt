/*
 * Reads and writes the profile switch failure reason (NGPProfileSwitchFailureReason, described by
 * FetchPlayerAutoGenHandlesEnd) by its raw value; an unknown value reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd

object ErrorContext {
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPlayerAutoGenHandlesEnd =
    FetchPlayerAutoGenHandlesEnd.fromRawValue(reader.nextString()!!)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchPlayerAutoGenHandlesEnd) {
    writer.value(value.rawValue)
  }
}
