/*
 * Converts skipPast values to and from Apollo JSON. EntitiesAdapter reads the "entities" field by
 * passing it to PublicIdentityAdapter wrapped with obj(true) and nullable(), so a JSON null yields
 * null and the nested object is buffered before it is read. PublicIdentityAdapter reads
 * __typename, rewinds to the start of that buffered object, and lets
 * DeviceBatteryMetrics.diff.CompositeMetrics read the fragment fields from it. Writing emits the
 * same names in the same order.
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

@Suppress("INACCESSIBLE_TYPE")
object FragmentAdapters {
    object EntitiesAdapter : Adapter<skipPast?> {
        val RESPONSE_NAMES = listOf("entities")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): skipPast? = EntitiesAdapter.read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: skipPast?) {
            EntitiesAdapter.write(writer, customScalarAdapters, value!!)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): skipPast {
            var entities: skipPast.diff? = null
            // selectName gives 0 for "entities" and another value once no known name remains,
            // which ends the loop; if the field never appears, entities stays null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> entities = PublicIdentityAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return skipPast(entities)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: skipPast) {
            writer.name("entities")
            PublicIdentityAdapter.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.CompositeMetrics())
        }

        const val DEFAULT_SIZE: Int = 8
    }

    object PublicIdentityAdapter : Adapter<skipPast.diff> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): skipPast.diff {
            var __typename: String? = null
            // The empty body is intended: the when both reads __typename and decides whether to
            // keep scanning.
            do {
            } while (when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    true
                }
                else -> false
            })
            // The fragment fields are read from the same object again
            reader.rewind()
            var __fragment: fromLibcore = DeviceBatteryMetrics.diff.CompositeMetrics(reader, customScalarAdapters)
            // missingField is called, failing the read, when the object lacked __typename.
            return skipPast.diff(__typename ?: missingField(reader, "__typename"), __fragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: skipPast.diff) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            // The fragment fields go into the same JSON object right after __typename, in the
            // order fromJson expects.
            DeviceBatteryMetrics.diff.putMetric(writer, customScalarAdapters, value.diff())
        }

        const val DEFAULT_SIZE: Int = 8
    }
}
