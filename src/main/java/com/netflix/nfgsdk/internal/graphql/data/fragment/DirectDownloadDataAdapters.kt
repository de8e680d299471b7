/*
 * Converts the DirectDownloadData fragment and its nested DirectDownload object between JSON and
 * Kotlin objects, in both directions. DirectDownloadDataAdapter reads and writes the outer fields
 * and hands the directDownload object to DirectDownloadAdapter, wrapped by obj() so that object's
 * braces are handled. Every field is required, so a response that lacks one fails to parse.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object DirectDownloadDataAdapters {
  object DirectDownloadAdapter : Adapter<DirectDownloadData.DirectDownload> {
    val names: List<String> = listOf("base64Data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DirectDownloadData.DirectDownload {
      var base64Data: String? = null

      // The loop reads fields until selectName gives anything other than index 0, and that ends
      // the object.
      while(true) {
        when (reader.selectName(names)) {
          0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws if the reader never produced base64Data, so a DirectDownload never
      // holds a null string.
      return DirectDownloadData.DirectDownload(
        base64Data = base64Data ?: missingField(reader, "base64Data")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DirectDownloadData.DirectDownload
    ) {
      // The only field written is base64Data, with no object braces; the caller's obj() wrapper
      // opens and closes the object around it.
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }

  object DirectDownloadDataAdapter : Adapter<DirectDownloadData> {
    val names: List<String> = listOf("id", "createTimestamp", "directDownload")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DirectDownloadData {
      var id: String? = null
      // AnyAdapter keeps whatever JSON value comes back, whether a string, number or map, so
      // createTimestamp stays untyped as Any.
      var createTimestamp: Any? = null
      var directDownload: DirectDownloadData.DirectDownload? = null

      while(true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens the nested JSON object before DirectDownloadAdapter reads its fields and
          // closes it afterwards.
          2 -> directDownload = DirectDownloadAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each required field falls back to missingField, which throws, so one absent field rejects
      // the whole fragment.
      return DirectDownloadData(
        id = id ?: missingField(reader, "id"),
        createTimestamp = createTimestamp ?: missingField(reader, "createTimestamp"),
        directDownload = directDownload ?: missingField(reader, "directDownload")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DirectDownloadData
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
      writer.name("directDownload")
      DirectDownloadAdapter.obj().toJson(writer, customScalarAdapters, value.directDownload)
    }
  }
}
