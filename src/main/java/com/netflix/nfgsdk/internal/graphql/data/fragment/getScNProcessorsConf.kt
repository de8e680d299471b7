/*
 * Reads and writes a response holding one optional entities object. EntitiesAdapter parses the
 * entities key through EntityAdapter inside a buffered object, and EntityAdapter reads __typename,
 * rewinds, and lets DeviceBatteryMetrics.diff parse the same object's fragment fields. toJson
 * writes the same keys back in the same order, so both sides must change together.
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

object getScNProcessorsConf {
  object EntitiesAdapter : Adapter<logReflectionException> {
    /**
     * Index 0 from selectName maps to entities; any other result ends the read loop.
     */
    val RESPONSE_NAMES = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logReflectionException {
      var entity: logReflectionException.diff? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so EntityAdapter can rewind it; JSON null leaves entity
          // null.
          0 -> entity = EntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // entity stays null when the key is absent or null, so this never throws.
      return logReflectionException(
          entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logReflectionException) {
      writer.name("entities")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.putMetric())

    }
  }

  object EntityAdapter : Adapter<logReflectionException.diff> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logReflectionException.diff {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // Reads the fragment fields from the start of the buffered object, after __typename was
      // taken.
      val reflectionDetails = DeviceBatteryMetrics.diff.CompositeMetrics(reader, customScalarAdapters)
      // missingField throws if no __typename was found, so the result never lacks one.
      return logReflectionException.diff(
          __typename ?: missingField(reader, "__typename"),
          reflectionDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logReflectionException.diff) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.diff())

      // Writes the fragment's fields into the same object, with no key of its own.
      DeviceBatteryMetrics.diff.putMetric(writer, customScalarAdapters, value.getMetric())

    }
  }
}
