/*
 * Converts the StatValue fragment between JSON and Kotlin objects through Apollo's Adapter
 * interface. StatValueAdapter reads __typename first, then rewinds the reader and passes the same
 * JSON object to whichever variant adapter matches that name. Because each possibleTypes test
 * names a single type, at most one of success, unknownDefinitionError and notFoundError ends up
 * non-null. Writing goes the other way: the typename is emitted, then each present variant adds
 * its own fields to the same open JSON object. The three nested adapters each map one variant and
 * throw through missingField when a required field is absent.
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

object StatValueAdapters {
    object StatValueAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue> {
        /**
         * selectName returns the position of a matched name in this list, so the when branches in
         * read must follow the same order.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue {
          var __typename: String? = null

          // Only index 0 is handled here, so any other selectName result ends the loop; the
          // remaining fields are left for the variant adapters after a rewind.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 ->
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)

              else -> break
            }
          }

          // check throws IllegalStateException with this message, because without a typename no
          // variant can be chosen.
          check(__typename != null) {
            "__typename was not found"
          }

          // Each inline fragment is read from the start of the object when the typename matches
          val success = if (possibleTypes("NGPStat_StatValueSuccess").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
          )) {
                    // The typename loop has already moved the reader forward, so without this
                    // rewind the variant adapter would start mid-object and miss fields.
                    reader.rewind()
                    SuccessAdapter.read(reader, customScalarAdapters)
                  } else {
                    null
                  }
                  // Each test is independent of the others. For example, __typename
                  // "NGPStat_StatValueNotFoundError" fails the first two tests, which leaves
                  // success and unknownDefinitionError null, and only the third branch reads. An
                  // unlisted typename leaves all three null without raising an error.
                  val unknownDefinitionError = if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
          )) {
                    reader.rewind()
                    UnknownDefinitionErrorAdapter.read(reader, customScalarAdapters)
                  } else {
                    null
                  }
                  val notFoundError = if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
          )) {
                    reader.rewind()
                    NotFoundErrorAdapter.read(reader, customScalarAdapters)
                  } else {
                    null
                  }

          // __typename is smart-cast to String here because the check above proved it non-null.
          return com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue(
            __typename = __typename,
            success = success,
            unknownDefinitionError = unknownDefinitionError,
            notFoundError = notFoundError
      )
        }

        /**
         * Writes into an object that the caller has already opened and will close; there is no
         * beginObject or endObject here, so variant fields land beside __typename.
         */
        fun write(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          // Null variants are skipped, so a value whose three variants are all null writes only
          // its typename.
          value.success?.let {
            SuccessAdapter.write(writer, customScalarAdapters, it)
          }
                  value.unknownDefinitionError?.let {
            UnknownDefinitionErrorAdapter.write(writer, customScalarAdapters, it)
          }
                  value.notFoundError?.let {
            NotFoundErrorAdapter.write(writer, customScalarAdapters, it)
          }
        }
    }

    /**
     * Maps the success variant, whose stat definition name and Int aggregate are both required.
     */
    object SuccessAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.Success> {
        val RESPONSE_NAMES: List<String> = listOf("statDefinitionName", "aggregatedStatValueAsInt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.Success {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.Success,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.Success {
          var statDefinitionName: String? = null
          var aggregatedStatValueAsInt: Int? = null

          while (true) {
            // Fields may arrive in either order; a repeated name overwrites the earlier value, and
            // any unmatched result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 ->
                statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)

              1 ->
                aggregatedStatValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)

              else -> break
            }
          }

          // missingField throws, so a response lacking either field fails the whole read instead
          // of yielding a partial Success. After both checks, the locals are smart-cast to
          // non-null.
          if (statDefinitionName == null) {
            missingField(reader, "statDefinitionName")
          }

          if (aggregatedStatValueAsInt == null) {
            missingField(reader, "aggregatedStatValueAsInt")
          }

          return com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.Success(
            statDefinitionName = statDefinitionName,
            aggregatedStatValueAsInt = aggregatedStatValueAsInt
      )
        }

        /**
         * Emits both fields unconditionally and with no object brackets, because
         * StatValueAdapter.write calls this inside its own open object.
         */
        fun write(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.Success,
        ) {
          writer.name("statDefinitionName")
          StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)

          writer.name("aggregatedStatValueAsInt")
          IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
        }
    }

    /**
     * Maps the unknown-definition error variant, which carries only its __typename.
     */
    object UnknownDefinitionErrorAdapter:
        Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.UnknownDefinitionError> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.UnknownDefinitionError {
          return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.UnknownDefinitionError,
        ) {
          write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.UnknownDefinitionError {
          var `__typename`: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 ->
                `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)

              else -> break
            }
          }

          // missingField throws when the name is absent, so a rewound object without __typename
          // aborts the read.
          if (`__typename` == null) {
            missingField(reader, "__typename")
          }

          return com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.UnknownDefinitionError(
            `__typename` = `__typename`
      )
        }

        /**
         * Adds only __typename to the object the caller has open.
         */
        fun write(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.UnknownDefinitionError,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Same shape as UnknownDefinitionErrorAdapter, but for the not-found variant; only the model
     * class differs.
     */
    object NotFoundErrorAdapter:
        Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.NotFoundError> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.NotFoundError {
          return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.NotFoundError,
        ) {
          write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.NotFoundError {
          var `__typename`: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 ->
                `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)

              else -> break
            }
          }

          // Throws through missingField if the rewound object lacks __typename.
          if (`__typename` == null) {
            missingField(reader, "__typename")
          }

          return com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.NotFoundError(
            `__typename` = `__typename`
      )
        }

        fun write(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: com.netflix.nfgsdk.internal.graphql.data.fragment.StatValue.NotFoundError,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
