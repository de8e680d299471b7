/*
 * Reads and writes a nested artwork response as JSON with Apollo adapters, one per nested object.
 * ArtworkAdapter hands its two fields to UnifiedEntityAdapter and ContextualArtworkAdapter, and
 * ContextualArtworkAdapter hands verticalArtwork to VerticalArtworkAdapter. The two leaf adapters
 * read __typename, then rewind and let another fragment's reader parse the same object, which is
 * why their callers request buffered objects. Writing mirrors reading, so the key lists, the when
 * branches and the toJson order must stay in step.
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

object getScClkTck {
  object ArtworkAdapter : Adapter<skipLines> {
    /**
     * selectName returns an index into this list, so the order must match the when branches below.
     */
    val RESPONSE_NAMES = listOf("unifiedEntity", "contextualArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): skipLines {
      var unifiedEntity: skipLines.diff? = null
      var contextualArtwork: skipLines.set? = null
      // Loops over the object's keys; any index other than 0 or 1 ends the loop, and fields never
      // seen stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole child object so UnifiedEntityAdapter can rewind it; a JSON
          // null yields a null field.
          0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

          // Left unbuffered because ContextualArtworkAdapter never rewinds.
          1 -> contextualArtwork = ContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Both fields are nullable, so a response lacking either key still builds a value.
      return skipLines(
          unifiedEntity,
          contextualArtwork
      )
    }

    /**
     * Keys are written in the order fromJson lists them, and a null field is written as JSON null
     * by nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: skipLines) {
      writer.name("unifiedEntity")
      UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics())

      writer.name("contextualArtwork")
      ContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.diff())

    }
  }

  object UnifiedEntityAdapter : Adapter<skipLines.diff> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): skipLines.diff {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // The rewound object is parsed by another fragment's reader; rewind relies on the buffered
      // reader that obj(true) in the caller supplies.
      val entityDetails = ProcFileReader.putMetric.set(reader, customScalarAdapters)
      // missingField throws when __typename was absent, so a returned value always carries a type
      // name.
      return skipLines.diff(
          __typename ?: missingField(reader, "__typename"),
          entityDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: skipLines.diff) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())

      // No key is written first: the fragment writer adds its fields to the same open object,
      // right after __typename.
      ProcFileReader.putMetric.diff(writer, customScalarAdapters, value.diff())

    }
  }

  object ContextualArtworkAdapter : Adapter<skipLines.set> {
    val RESPONSE_NAMES = listOf("verticalArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): skipLines.set {
      var verticalArtwork: skipLines.CompositeMetrics? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so VerticalArtworkAdapter can rewind the object after reading __typename.
          0 -> verticalArtwork = VerticalArtworkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return skipLines.set(
          verticalArtwork
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: skipLines.set) {
      writer.name("verticalArtwork")
      VerticalArtworkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics())

    }
  }

  object VerticalArtworkAdapter : Adapter<skipLines.CompositeMetrics> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): skipLines.CompositeMetrics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // Same rewind pattern as UnifiedEntityAdapter, passing the whole object to
      // createMetrics.CompositeMetrics.set.
      val metrics = createMetrics.CompositeMetrics.set(reader, customScalarAdapters)
      return skipLines.CompositeMetrics(
          __typename ?: missingField(reader, "__typename"),
          metrics
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: skipLines.CompositeMetrics) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())

      // Fragment fields are merged into the object that already holds __typename.
      createMetrics.CompositeMetrics.putMetric(writer, customScalarAdapters, value.CompositeMetrics())

    }
  }
}
