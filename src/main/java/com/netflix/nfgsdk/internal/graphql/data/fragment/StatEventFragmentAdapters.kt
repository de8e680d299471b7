/*
 * Parses and writes a stat-event result whose concrete shape is chosen by its __typename.
 * StatEventAdapter reads __typename first. Then, for each type condition that matches, it rewinds
 * the reader to the start of the same object and lets that fragment adapter read it again, so the
 * reader must support rewind. Each fragment adapter reads only its own keys, and the caller
 * handles the outer braces. On output, the outer write emits __typename and then each non-null
 * fragment's fields into the same object, as sibling keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import java.io.IOException

/**
 * JSON adapters for [StatEvent] and its inline fragments.
 */
object StatEventFragmentAdapters {



  /**
   * Each type condition names a single type and __typename is one string, so at most one of the
   * three fragment fields ends up non-null.
   */
  object StatEventAdapter : Adapter<StatEvent> {
    /**
     * Only __typename is assigned in the first pass; every other key is left for the fragment
     * adapters to read after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    const val STABLE: Int = 8


    @Throws(IOException :: class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEvent = read(reader, customScalarAdapters)

    @Throws(IOException :: class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatEvent
    ) {
      write(writer, customScalarAdapters, value)
    }


    @Throws(IOException :: class)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEvent {
      var __typename: String? = null
      var submitSuccess: StatEvent.SubmitStatValueAsIntSuccess? = null
      var unknownError: StatEvent.UnknownStatDefinitionError? = null
      var archivedError: StatEvent.ArchivedStatDefinitionError? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no type condition can be evaluated, so parsing stops here with
      // IllegalStateException rather than missingField.
      if(__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each inline fragment whose type matches re-reads the object from the start.
      if(possibleTypes("NGPStat_SubmitStatValueAsIntSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already moved the reader to the end of the object, so without the
        // rewind the fragment adapter would find none of its keys and fail in missingField.
        reader.rewind()
        submitSuccess = SubmitStatValueAsIntSuccessAdapter.read(reader, customScalarAdapters)
      }
      // Example: __typename "NGPStat_UnknownStatDefinitionError" fails the first condition, passes
      // this one and fails the third, so the result has only unknownError set.
      if(possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        unknownError = UnknownStatDefinitionErrorAdapter.read(reader, customScalarAdapters)
      }
      if(possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        archivedError = ArchivedStatDefinitionErrorAdapter.read(reader, customScalarAdapters)
      }
      // __typename is non-null at this point, because the throw above exits otherwise.
      return StatEvent(
        __typename = __typename,
        submitSuccess = submitSuccess,
        unknownError = unknownError,
        archivedError = archivedError,
      )
    }


    @Throws(IOException :: class)
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatEvent
    ) {
      // The fragment writes add their keys to this same object; a success value, for example,
      // yields __typename, statDefinitionName, statValue and aggregatedStatValue side by side.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.submitSuccess != null) {
        SubmitStatValueAsIntSuccessAdapter.write(writer, customScalarAdapters, value.submitSuccess)
      }
      if(value.unknownError != null) {
        UnknownStatDefinitionErrorAdapter.write(writer, customScalarAdapters, value.unknownError)
      }
      if(value.archivedError != null) {
        ArchivedStatDefinitionErrorAdapter.write(writer, customScalarAdapters, value.archivedError)
      }
    }
  }

  /**
   * Success branch, in which all three fields are required.
   */
  object SubmitStatValueAsIntSuccessAdapter : Adapter<StatEvent.SubmitStatValueAsIntSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("statDefinitionName", "statValue", "aggregatedStatValue")

    const val STABLE: Int = 8


    @Throws(IOException :: class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEvent.SubmitStatValueAsIntSuccess = read(reader, customScalarAdapters)

    @Throws(IOException :: class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatEvent.SubmitStatValueAsIntSuccess
    ) {
      write(writer, customScalarAdapters, value)
    }


    @Throws(IOException :: class)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEvent.SubmitStatValueAsIntSuccess {
      var statDefinitionName: String? = null
      var statValue: Int? = null
      var aggregatedStatValue: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter is not wrapped in nullable, so statValue and aggregatedStatValue must be
          // JSON numbers.
          1 -> statValue = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> aggregatedStatValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in declaration order, so when several keys are absent the first one listed
      // is the one reported.
      if(statDefinitionName == null) {
        missingField(reader, "statDefinitionName")
      }
      if(statValue == null) {
        missingField(reader, "statValue")
      }
      if(aggregatedStatValue == null) {
        missingField(reader, "aggregatedStatValue")
      }
      return StatEvent.SubmitStatValueAsIntSuccess(
        statDefinitionName = statDefinitionName,
        statValue = statValue,
        aggregatedStatValue = aggregatedStatValue,
      )
    }


    @Throws(IOException :: class)
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatEvent.SubmitStatValueAsIntSuccess
    ) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("statValue")
      IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
      writer.name("aggregatedStatValue")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }

  /**
   * Error branch that carries only the type name; after the rewind it picks __typename out of the
   * same object the outer adapter already examined.
   */
  object UnknownStatDefinitionErrorAdapter : Adapter<StatEvent.UnknownStatDefinitionError> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    const val STABLE: Int = 8


    @Throws(IOException :: class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEvent.UnknownStatDefinitionError = read(reader, customScalarAdapters)

    @Throws(IOException :: class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatEvent.UnknownStatDefinitionError
    ) {
      write(writer, customScalarAdapters, value)
    }


    @Throws(IOException :: class)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEvent.UnknownStatDefinitionError {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // When reached from StatEventAdapter this cannot trigger, since that adapter already
      // required __typename; it matters for direct calls through fromJson.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      return StatEvent.UnknownStatDefinitionError(
        __typename = __typename,
      )
    }


    @Throws(IOException :: class)
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatEvent.UnknownStatDefinitionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Same layout as UnknownStatDefinitionErrorAdapter, used when __typename names the
   * archived-definition error.
   */
  object ArchivedStatDefinitionErrorAdapter : Adapter<StatEvent.ArchivedStatDefinitionError> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    const val STABLE: Int = 8


    @Throws(IOException :: class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEvent.ArchivedStatDefinitionError = read(reader, customScalarAdapters)

    @Throws(IOException :: class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatEvent.ArchivedStatDefinitionError
    ) {
      write(writer, customScalarAdapters, value)
    }


    @Throws(IOException :: class)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEvent.ArchivedStatDefinitionError {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same required-field guard as in the unknown-error adapter.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      return StatEvent.ArchivedStatDefinitionError(
        __typename = __typename,
      )
    }


    @Throws(IOException :: class)
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatEvent.ArchivedStatDefinitionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
