/*
 * Writes the input objects of the discovery queries: ArtworkParams (held as EventSender) with its
 * dimension and features, and PinotGamesSdkHomeRequestOptionsInput (held as
 * CrashReportingExtendedApi) with the page capabilities. Each field that is Present is written, an
 * Absent one is left out; enums are written as their raw values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkFeaturesInput
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkMatchStrategy
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkScaleStrategy
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkStyle
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFormat
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.PageCapabilities
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPageBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType

/** Writes each Present field under its name; a value is written by [write] (null as JSON null). */
private fun JsonWriter.fields(vararg fields: Pair<String, Optional<*>>, write: JsonWriter.(Any?) -> Unit) {
  // The pairs are walked in the order given, so the JSON keys appear in argument order. An Absent
  // field writes neither its name nor a value. For example, "width" to Present(10) and "height" to
  // Absent give "width":10 and no height key.
  for ((name, option) in fields) {
    // A Present(null) still passes this check and writes the name followed by JSON null, because
    // scalar turns null into nullValue().
    if (option is Optional.Present) {
      name(name)
      write(option.value)
    }
  }
}

/** Scalars, enums (by raw value), lists and the nested inputs below. */
private fun JsonWriter.scalar(value: Any?) {
  // The branch is chosen by the value's runtime type. Int, Boolean and String are written
  // directly. A list recurses through each element. The two nested inputs open an object of their
  // own. The enums give their rawValue. Any other type, a Long or a Double for instance, throws
  // IllegalArgumentException.
  when (value) {
    null -> nullValue()
    is Int -> value(value)
    is Boolean -> value(value)
    is String -> value(value)
    is List<*> -> { beginArray(); value.forEach { scalar(it) }; endArray() }
    is RequestResourceLocationType -> obj {
      // The nested object goes through fields as well, so any of its own Absent members are left
      // out, not written as null.
      fields("width" to value.width, "height" to value.height, "matchStrategy" to value.matchStrategy,
        "widthVariance" to value.widthVariance, "heightVariance" to value.heightVariance,
        "scaleStrategy" to value.scaleStrategy) { scalar(it) }
    }
    is ArtworkFeaturesInput -> obj {
      // The key is written as "still_box" with its underscore, matching the property name.
      fields("sequence" to value.sequence, "persistentId" to value.persistentId,
        "still_box" to value.`still_box`) { scalar(it) }
    }
    is ArtworkType -> value(value.rawValue)
    is ImageFormat -> value(value.rawValue)
    is ArtworkStyle -> value(value.rawValue)
    is ArtworkMatchStrategy -> value(value.rawValue)
    is ArtworkScaleStrategy -> value(value.rawValue)
    else -> throw IllegalArgumentException("no input form for ${value.javaClass.name}")
  }
}

/**
 * The body runs between beginObject and endObject. If the body throws, the object is left open.
 */
private fun JsonWriter.obj(body: JsonWriter.() -> Unit) {
  beginObject()
  body()
  endObject()
}

/**
 * Writes the ArtworkParams fields straight into an object the caller has already begun. It opens
 * and closes no object of its own.
 */
object ImageParamsInputAdapter : Adapter<ArtworkParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkParams {
    // The type is input only, so any attempt to read it throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkParams) {
    // Keys are written in the order artworkType, format, formats, dimension and features. A
    // dimension or features value is written through scalar's nested-object branches.
    writer.fields("artworkType" to value.artworkType, "format" to value.format, "formats" to value.formats,
      "dimension" to value.dimension, "features" to value.features) { scalar(it) }
  }
}

/**
 * Like ImageParamsInputAdapter, this writes into an object the caller has already opened.
 */
object SectionOptionsInputAdapter : Adapter<PinotGamesSdkHomeRequestOptionsInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PinotGamesSdkHomeRequestOptionsInput {
    // The type is input only, so reading it always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotGamesSdkHomeRequestOptionsInput,
  ) {
    // A Present pageCapabilities is written as an object that holds only its base field.
    writer.fields("pageCapabilities" to value.pageCapabilities) { capabilities ->
      obj {
        // A Present base that is null is written as JSON null. Otherwise it becomes an object of
        // the six capability values, each left out when Absent.
        fields("base" to (capabilities as PageCapabilities).base) {
          val base = it as PinotCapabilitiesPageBaseInput?
          if (base == null) nullValue() else obj {
            // capabilitiesBySection is never set by the SDK and has no input form here.
            fields("maxTotalSections" to base.maxTotalSections,
              "viewportWidthInBoxshots" to base.viewportWidthInBoxshots,
              "canSupportForcedRefresh" to base.canSupportForcedRefresh,
              "canHandlePlayingCloudGames" to base.canHandlePlayingCloudGames,
              "canHandlePlayingLiveOnChannelEvents" to base.canHandlePlayingLiveOnChannelEvents,
              "canHandleLiveOnChannelEventState" to base.canHandleLiveOnChannelEventState) { scalar(it) }
          }
        }
      }
    }
    // path is written on every call, after pageCapabilities, with no Present check.
    writer.name("path")
    writer.value(value.path)
  }
}
