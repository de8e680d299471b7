/*
 * Converts between JSON and the NoConnectionError fragment model, a stat outcome that may be one
 * of three concrete types. AggregatedStatOutcome is the entry point: it first reads __typename,
 * then rewinds the reader and passes the same object to each inline-fragment adapter whose type
 * condition matches. The fragments whose conditions fail stay null. The three nested adapters read
 * and write only the fields of their own type and never open or close an object themselves, so
 * they share the caller's object frame.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds the four adapter objects and has no state of its own.
 */
class JSONException { object OnNGPStat_StatValueSuccess : Adapter<NoConnectionError.OnNGPStat_StatValueSuccess> {
  /**
   * Order matters: selectName returns an index into this list, and the when branches below map
   * each index to a field.
   */
  private val NAMES: List<String> = listOf(
    "statDefinitionName",
    "aggregatedStatValue"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NoConnectionError.OnNGPStat_StatValueSuccess {
    var statDefinitionName: String? = null
    var aggregatedStatValue: kotlin.Any? = null
    // Reading stops when selectName returns an index that matches no branch; any field not seen by
    // then stays null.
    while(true) {
      when (reader.selectName(NAMES)) {
        0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so a missing key makes its !! throw NullPointerException.
    return NoConnectionError.OnNGPStat_StatValueSuccess(
      statDefinitionName = statDefinitionName!!,
      aggregatedStatValue = aggregatedStatValue!!
    )
  }

  /**
   * Writes only name/value pairs; the enclosing object is opened and closed by the caller, here
   * AggregatedStatOutcome.toJson.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NoConnectionError.OnNGPStat_StatValueSuccess,
  ) {
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name("aggregatedStatValue")
    AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
  }
} object OnNGPStat_UnknownStatDefinitionError : Adapter<NoConnectionError.OnNGPStat_UnknownStatDefinitionError> {
  /**
   * Same pattern for the two error types, whose only selected field is __typename.
   */
  private val NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NoConnectionError.OnNGPStat_UnknownStatDefinitionError {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is required here too, so a missing key makes the !! throw NullPointerException.
    return NoConnectionError.OnNGPStat_UnknownStatDefinitionError(
      __typename = __typename!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NoConnectionError.OnNGPStat_UnknownStatDefinitionError,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
} object OnNGPStat_StatValueNotFoundError : Adapter<NoConnectionError.OnNGPStat_StatValueNotFoundError> {
  private val NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NoConnectionError.OnNGPStat_StatValueNotFoundError {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NoConnectionError.OnNGPStat_StatValueNotFoundError(
      __typename = __typename!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NoConnectionError.OnNGPStat_StatValueNotFoundError,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
} object AggregatedStatOutcome : Adapter<NoConnectionError> {
  private val NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NoConnectionError {
    // This first pass collects only __typename, because the type conditions below need it before
    // any fragment can be chosen.
    var __typename: String? = null
    while(true) {
      when (reader.selectName(NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the nested adapters, a missing __typename fails here with IllegalStateException and
    // the message below, not with a NullPointerException.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each type condition re-reads the same object from the start
    reader.rewind()
    var onNGPStat_StatValueSuccess: NoConnectionError.OnNGPStat_StatValueSuccess? = null
    // The evaluate call checks the __typename already read against the named type. For example,
    // "NGPStat_StatValueNotFoundError" fills only onNGPStat_StatValueNotFoundError and leaves the
    // other two null, while a typename matching none of the three leaves all three null.
    if (possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
      onNGPStat_StatValueSuccess = OnNGPStat_StatValueSuccess.fromJson(reader, customScalarAdapters)
    }
    // Rewinding before every check, not only before matching ones, makes each fragment adapter
    // start at the object's first field whatever the previous step consumed.
    reader.rewind()
    var onNGPStat_UnknownStatDefinitionError: NoConnectionError.OnNGPStat_UnknownStatDefinitionError? = null
    if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(),
            __typename)) {
      onNGPStat_UnknownStatDefinitionError = OnNGPStat_UnknownStatDefinitionError.fromJson(reader,
          customScalarAdapters)
    }
    reader.rewind()
    var onNGPStat_StatValueNotFoundError: NoConnectionError.OnNGPStat_StatValueNotFoundError? = null
    if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(customScalarAdapters.variables(), __typename)) {
      onNGPStat_StatValueNotFoundError = OnNGPStat_StatValueNotFoundError.fromJson(reader, customScalarAdapters)
    }

    // __typename is returned as read, so callers can dispatch on it or on whichever fragment field
    // is non-null.
    return NoConnectionError(
      __typename = __typename,
      onNGPStat_StatValueSuccess = onNGPStat_StatValueSuccess,
      onNGPStat_UnknownStatDefinitionError = onNGPStat_UnknownStatDefinitionError,
      onNGPStat_StatValueNotFoundError = onNGPStat_StatValueNotFoundError
    )
  }

  /**
   * Mirrors fromJson: writes __typename, then appends the fields of every non-null fragment into
   * the same object, in the fixed order success, unknown definition, not found.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NoConnectionError,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onNGPStat_StatValueSuccess != null) {
      OnNGPStat_StatValueSuccess.toJson(writer, customScalarAdapters,
          value.onNGPStat_StatValueSuccess)
    }
    if (value.onNGPStat_UnknownStatDefinitionError != null) {
      OnNGPStat_UnknownStatDefinitionError.toJson(writer, customScalarAdapters,
          value.onNGPStat_UnknownStatDefinitionError)
    }
    if (value.onNGPStat_StatValueNotFoundError != null) {
      OnNGPStat_StatValueNotFoundError.toJson(writer, customScalarAdapters,
          value.onNGPStat_StatValueNotFoundError)
    }
  }
} }
