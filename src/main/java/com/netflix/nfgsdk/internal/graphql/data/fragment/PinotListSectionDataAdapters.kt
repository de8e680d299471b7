/*
 * Converts the PinotListSectionData fragment between JSON and Kotlin objects.
 * PinotListSectionDataAdapter reads the optional entities object through a buffered, nullable
 * wrapper of EntitiesAdapter. EntitiesAdapter reads __typename first, then rewinds and reads the
 * same object again with PinotEntitiesDataAdapter, so one JSON object yields both the type name
 * and the nested fragment. Writing reverses this: both write their fields into the same JSON
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PinotListSectionDataAdapters {
  object EntitiesAdapter : Adapter<PinotListSectionData.Entities> {
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotListSectionData.Entities {
      var __typename: String? = null

      // Only __typename is requested here; all other fields are left for the fragment adapter to
      // read after the rewind.
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again from the start for the fragment's fields
      reader.rewind()
      // The fragment adapter reads from the start of the same object, so the fragment's fields
      // never sit in a separate JSON object.
      val pinotEntitiesData = PinotEntitiesDataAdapters.PinotEntitiesDataAdapter.fromJson(
        reader, customScalarAdapters
      )

      return PinotListSectionData.Entities(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotEntitiesData = pinotEntitiesData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotListSectionData.Entities
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename and are not nested under a
      // name, which matches how fromJson reads them.
      PinotEntitiesDataAdapters.PinotEntitiesDataAdapter.toJson(writer, customScalarAdapters, value.pinotEntitiesData)
    }
  }

  object PinotListSectionDataAdapter : Adapter<PinotListSectionData> {
    val names: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotListSectionData {
      // Unlike __typename, entities has no missingField fallback, so a response without it or with
      // null gives a PinotListSectionData whose entities is null.
      var entities: PinotListSectionData.Entities? = null

      while(true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the object so EntitiesAdapter can call rewind, and nullable() turns
          // a JSON null into Kotlin null.
          0 -> entities = EntitiesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PinotListSectionData(
        entities = entities
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotListSectionData
    ) {
      writer.name("entities")
      EntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }
  }
}
