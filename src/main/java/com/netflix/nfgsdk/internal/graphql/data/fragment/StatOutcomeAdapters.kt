/*
 * Converts the StatOutcome fragment between JSON and its Kotlin data classes. StatOutcomeAdapter
 * reads __typename first, then rewinds the reader once for each inline fragment and passes the
 * same object to whichever nested adapter matches that type, leaving the other parts null. Each
 * nested adapter reads only its own named fields from the current object. On the way out, every
 * part that is present writes its names into one flat object that the caller has already opened.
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

internal object StatOutcomeAdapters {
  internal object StatOutcomeAdapter : Adapter<StatOutcome> {
    /**
     * Only __typename is looked for here; the inline fragments' fields are read afterwards by the
     * nested adapters, each after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome {
      var __typename: String? = null
      // Keeps reading while the selected name is __typename, so a repeated key keeps its last
      // value; the loop ends at the first result other than 0.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without __typename no inline fragment can be matched, so the read fails here with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each inline fragment is read from the start of the object again
      reader.rewind()
      // For example, a __typename of "NGPStat_SubmitStatValueSuccess" makes this condition true
      // and the two below false, so only this field ends up non-null.
      val onNGPStat_SubmitStatValueSuccess = if (possibleTypes("NGPStat_SubmitStatValueSuccess").evaluate(customScalarAdapters.variables(), __typename))
      SubmitStatValueSuccessAdapter.fromJson(reader, customScalarAdapters) else null

      reader.rewind()
      val onNGPStat_UnknownStatDefinitionError = if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename))
      UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters) else null

      reader.rewind()
      val onNGPStat_ArchivedStatDefinitionError = if (possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename))
      ArchivedStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters) else null

      return StatOutcome(
        __typename = __typename,
        onNGPStat_SubmitStatValueSuccess = onNGPStat_SubmitStatValueSuccess,
        onNGPStat_UnknownStatDefinitionError = onNGPStat_UnknownStatDefinitionError,
        onNGPStat_ArchivedStatDefinitionError = onNGPStat_ArchivedStatDefinitionError
      )
    }

    /**
     * Writes names only and never begins or ends an object, so the caller must have opened the
     * enclosing object; each non-null part adds its fields to that same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: StatOutcome) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPStat_SubmitStatValueSuccess != null) {
        SubmitStatValueSuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_SubmitStatValueSuccess)
      }
      if (value.onNGPStat_UnknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_UnknownStatDefinitionError)
      }
      if (value.onNGPStat_ArchivedStatDefinitionError != null) {
        ArchivedStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_ArchivedStatDefinitionError)
      }
    }
  }

  internal object SubmitStatValueSuccessAdapter : Adapter<StatOutcome.OnNGPStat_SubmitStatValueSuccess> {
    /**
     * Each index in this list is a case in the when below, so the order here must stay in step
     * with those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "statDefinitionName",
      "statValue",
      "aggregatedStatValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStat_SubmitStatValueSuccess {
      var statDefinitionName: String? = null
      var statValue: Any? = null
      var aggregatedStatValue: Any? = null
      // Reads the fields in any order until selectName returns something outside 0..2; a repeated
      // name overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both stat values stay untyped as Any, so callers must check their runtime type before
          // using them.
          1 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Each !! throws NullPointerException if that field was missing from the object, so all
      // three names are required.
      return StatOutcome.OnNGPStat_SubmitStatValueSuccess(
        statDefinitionName = statDefinitionName!!,
        statValue = statValue!!,
        aggregatedStatValue = aggregatedStatValue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_SubmitStatValueSuccess
    ) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("statValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
      writer.name("aggregatedStatValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }

  internal object UnknownStatDefinitionErrorAdapter : Adapter<StatOutcome.OnNGPStat_UnknownStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStat_UnknownStatDefinitionError {
      var __typename: String? = null
      // Uses the same loop as the success adapter: only __typename is kept, and any other result
      // ends the read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Fails with NullPointerException when the object had no __typename.
      return StatOutcome.OnNGPStat_UnknownStatDefinitionError(
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_UnknownStatDefinitionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads and writes the archived-definition error in the same way as the unknown-definition
   * adapter; only the target type differs.
   */
  internal object ArchivedStatDefinitionErrorAdapter : Adapter<StatOutcome.OnNGPStat_ArchivedStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStat_ArchivedStatDefinitionError {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return StatOutcome.OnNGPStat_ArchivedStatDefinitionError(
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_ArchivedStatDefinitionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
