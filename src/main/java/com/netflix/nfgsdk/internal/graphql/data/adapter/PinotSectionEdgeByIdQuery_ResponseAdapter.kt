/*
 * Reads and writes the reply of PinotSectionEdgeByIdQuery: the nullable pinotSectionEdgeById
 * object, its __typename and the PinotSectionEdge fragment read from the same object. That object
 * is read through obj(true), which buffers it, so it can be rewound for the fragment.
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
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdgeImpl_ResponseAdapter

object PinotSectionEdgeByIdQuery_ResponseAdapter {
  object Data : Adapter<PinotSectionEdgeByIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("pinotSectionEdgeById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdgeByIdQuery.Data {
      var edge: PinotSectionEdgeByIdQuery.PinotSectionEdgeById? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the edge object, because PinotSectionEdgeById.fromJson always
          // rewinds it. A JSON null or an absent key gives null.
          0 -> edge = PinotSectionEdgeById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotSectionEdgeByIdQuery.Data(pinotSectionEdgeById = edge)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdgeByIdQuery.Data) {
      writer.name("pinotSectionEdgeById")
      // Uses the same wrapper chain as fromJson, so a null edge is written as JSON null.
      PinotSectionEdgeById.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotSectionEdgeById)
    }
  }

  object PinotSectionEdgeById : Adapter<PinotSectionEdgeByIdQuery.PinotSectionEdgeById> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PinotSectionEdgeByIdQuery.PinotSectionEdgeById {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is unconditional: the fragment is read for every edge, whatever __typename
      // holds.
      reader.rewind()
      // Parses the whole buffered object from its first key; pinotSectionEdge is never null in the
      // result.
      val pinotSectionEdge = PinotSectionEdgeImpl_ResponseAdapter.PinotSectionEdgeAdapter.fromJson(reader, customScalarAdapters)
      // The __typename check comes after the fragment read. A missing __typename is therefore
      // reported only after the fragment has parsed, and any fragment error surfaces first.
      return PinotSectionEdgeByIdQuery.PinotSectionEdgeById(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotSectionEdge = pinotSectionEdge,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotSectionEdgeByIdQuery.PinotSectionEdgeById,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields flat into the same object after __typename, matching the
      // shape fromJson reads.
      PinotSectionEdgeImpl_ResponseAdapter.PinotSectionEdgeAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdge)
    }
  }
}
