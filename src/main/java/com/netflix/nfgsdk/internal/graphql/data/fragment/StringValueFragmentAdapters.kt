/*
 * Converts a StringValue to and from JSON with Apollo's adapter interface. fromJson and toJson
 * pass straight to readValue and writeValue. Both work on the fields of an object that the caller
 * has already opened, so they never begin or end an object themselves.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue as StringValue

object StringValueFragmentAdapters {
    object StringValueAdapter : Adapter<StringValue> {
        /**
         * Field names in the order selectName matches them, so index 0 means "value".
         */
        @JvmField
        val NAMES: List<String> = listOf(
            "value"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValue {
            return readValue(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StringValue
        ) {
            writeValue(writer, customScalarAdapters, value)
        }

        fun readValue(reader: JsonReader, adapters: CustomScalarAdapters): StringValue {
            var value: String? = null

            // Reads name/value pairs until selectName returns anything but 0. If "value" appears
            // twice, the last one wins. If it never appears, the result holds null.
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return StringValue(
                value = value
            )
        }

        /**
         * Writes "value" even when it is null, so the output always has the key.
         */
        fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: StringValue) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, adapters, value.value)
        }
    }
}
