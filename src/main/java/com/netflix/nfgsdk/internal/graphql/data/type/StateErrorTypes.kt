/*
 * Reads and writes the enum values of the social fragments by their raw value; the social
 * evidence fields adapter reads each evidence's NGPSocial_EvidenceType through
 * reportOnDiscreteEvent. A value this build does not know reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StateErrorTypes {
  object reportOnDiscreteEvent {
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebViewGameplayEvent =
        WebViewGameplayEvent.fromRawValue(reader.nextString()!!)

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebViewGameplayEvent) {
      writer.value(value.rawValue)
    }
  }
}
