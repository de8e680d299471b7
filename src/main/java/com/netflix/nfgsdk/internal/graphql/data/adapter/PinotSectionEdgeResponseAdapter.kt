/*
 * Reads and writes the response of a section-edge lookup. PinotSectionAdapter reads the nullable
 * pinotSectionEdgeById field and passes that object to SectionEdgeAdapter. SectionEdgeAdapter
 * reads __typename, then rewinds so that SectionEdgeFragmentResponseAdapter can read the edge's
 * other fields from the same object. The rewind depends on the obj(true) wrapper, which buffers
 * the edge object before SectionEdgeAdapter reads it. Writing follows the same nesting and emits
 * only names and values inside braces opened by the wrapper or the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionEdgeFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.onReceive.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.onReceive.PinotSectionEdgeData

object PinotSectionEdgeResponseAdapter {

  object PinotSectionAdapter : Adapter<PinotSectionEdgeData> {
    @JvmField
    val fieldNames: List<String> = listOf("pinotSectionEdgeById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdgeData =
      read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdgeData) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdgeData {
      var edge: PinotSectionEdge? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // A JSON null or a missing pinotSectionEdgeById key both leave edge null without an
          // error.
          0 -> edge = SectionEdgeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PinotSectionEdgeData(
        edge = edge,
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotSectionEdgeData,
    ) {
      writer.name("pinotSectionEdgeById")
      SectionEdgeAdapter.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.edge)
    }

    @JvmField
    val sizeHint: Int = 8
  }

  /**
   * Builds a PinotSectionEdge from __typename plus the section edge fragment, both read from one
   * flat JSON object.
   */
  object SectionEdgeAdapter : Adapter<PinotSectionEdge> {
    @JvmField
    val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge =
      read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge {
      var typename: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      // This second pass starts at the top of the buffered object, so the fragment sees __typename
      // as well as its own keys.
      val fragment = SectionEdgeFragmentResponseAdapter.SectionEdgeFragmentAdapter.read(reader, customScalarAdapters)
      // missingField throws when __typename is absent, but only after the fragment read has
      // already run.
      return PinotSectionEdge(
        typename = typename ?: missingField(reader, "__typename"),
        fragment = fragment,
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotSectionEdge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's fields follow __typename inside the same object instead of under a nested
      // key.
      SectionEdgeFragmentResponseAdapter.SectionEdgeFragmentAdapter.write(writer, customScalarAdapters, value.fragment)
    }

    @JvmField
    val sizeHint: Int = 8
  }
}
