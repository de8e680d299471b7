/*
 * Converts the createSSOToken response data between JSON and SystemMetricsCollector.Data. fromJson
 * and toJson only delegate to read and write, which handle a single field inside an object that
 * the caller opens and closes. Reading fails when the token is absent, so a Data value built here
 * always carries a string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector

object SsoTokenAdapters {
    object SsoTokenAdapter : Adapter<SystemMetricsCollector.Data> {
        val RESPONSE_NAMES = listOf("createSSOToken")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters
        ): SystemMetricsCollector.Data {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: SystemMetricsCollector.Data
        ) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): SystemMetricsCollector.Data {
            var createSSOToken: String? = null

            // Any selectName result other than 0 ends the loop. If the field appears twice, the
            // later value overwrites the first.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> createSSOToken = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // The token stays null when the loop never matched its field. missingField returns
            // Nothing, so parsing stops here and no Data is built.
            if (createSSOToken == null) {
                return missingField(reader, "createSSOToken")
            }

            return SystemMetricsCollector.Data(
                createSSOToken
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SystemMetricsCollector.Data) {
            writer.name("createSSOToken")
            StringAdapter.toJson(writer, adapters, value.createSSOToken)
        }
    }
}
