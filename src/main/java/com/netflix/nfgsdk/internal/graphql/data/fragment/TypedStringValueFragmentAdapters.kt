/*
 * Converts a TypedStringValue, a required GraphQL type name plus an optional string, to and from
 * JSON through Apollo's adapter interface. fromJson and toJson pass to readValue and writeValue.
 * These read or write fields inside an object that the caller has already opened, without
 * beginning or ending it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypedStringValueFragmentAdapters {
    object TypedStringValueAdapter : Adapter<TypedStringValue> {
        /**
         * The order matters: selectName returns 0 for "__typename" and 1 for "value", and the when
         * branches in readValue depend on these indices.
         */
        @JvmField
        val NAMES: List<String> = listOf(
            "__typename",
            "value"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedStringValue {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TypedStringValue
        ) {
            writeValue(writer, customScalarAdapters, value)
        }

        fun readValue(reader: JsonReader, adapters: CustomScalarAdapters): TypedStringValue {
            var typename: String? = null
            var value: String? = null

            // The loop stops at the first result that is neither 0 nor 1. A repeated field
            // overwrites the earlier one. An absent "value" stays null.
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // StringAdapter, not the nullable one, because __typename is required.
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, adapters)
                    1 -> value = Adapters.NullableStringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // missingField throws when __typename was never read, so the object is never built
            // without a type name.
            return TypedStringValue(
                typename = typename ?: missingField(reader, "__typename"),
                value = value
            )
        }

        /**
         * __typename is written first and "value" is written even when null.
         */
        fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: TypedStringValue) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, adapters, value.typename)
            writer.name("value")
            Adapters.NullableStringAdapter.toJson(writer, adapters, value.value)
        }
    }
}
