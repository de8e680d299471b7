/*
 * Converts between JSON and reinitForVppa, an object with a required id and createTimestamp and an
 * optional directDownload sub-object holding base64Data. Root handles the outer object and
 * delegates directDownload to DirectDownload wrapped in obj() and nullable(), so those wrappers
 * handle the nested object's braces and a JSON null. Serialization takes values from
 * reinitForVppa's accessor methods, writing keys in the same order as NAMES.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class Logger {
    object DirectDownload : Adapter<reinitForVppa.ParseError> {
      private val NAMES: List<String> = listOf(
        "base64Data"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          reinitForVppa.ParseError {
        var base64Data: String? = null
        while(true) {
          when (reader.selectName(NAMES)) {
            0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // base64Data is required: a missing key makes the !! throw NullPointerException. The value
        // is passed to the constructor by position.
        return reinitForVppa.ParseError(
          base64Data!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: reinitForVppa.ParseError,
      ) {
        writer.name("base64Data")
        // The value written under base64Data is whatever value.NetworkError() returns.
        StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      }
    } object Root : Adapter<reinitForVppa> {
      private val NAMES: List<String> = listOf(
        "id",
        "createTimestamp",
        "directDownload"
      )

      /**
       * Only id and createTimestamp are forced with !!, so a missing key for either throws, while
       * a missing or null directDownload yields null.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          reinitForVppa {
        var id: String? = null
        var createTimestamp: kotlin.Any? = null
        var directDownload: reinitForVppa.ParseError? = null
        while(true) {
          when (reader.selectName(NAMES)) {
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
            // obj() reads the nested object's start and end around DirectDownload.fromJson, and
            // nullable() returns null for a JSON null instead of calling the adapter.
            2 -> directDownload = Logger.DirectDownload.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return reinitForVppa(
          id!!,
          createTimestamp!!,
          directDownload
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: reinitForVppa,
      ) {
        writer.name("id")
        // Keys are paired with accessors by position: id comes from NoConnectionError(),
        // createTimestamp from ParseError() and directDownload from AuthFailureError().
        StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
        writer.name("createTimestamp")
        AnyAdapter.toJson(writer, customScalarAdapters, value.ParseError())
        writer.name("directDownload")
        Logger.DirectDownload.obj().nullable().toJson(writer, customScalarAdapters,
            value.AuthFailureError())
      }
  }
}
