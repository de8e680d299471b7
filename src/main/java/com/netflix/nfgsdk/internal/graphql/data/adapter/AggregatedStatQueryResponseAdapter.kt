/*
 * Reads the aggregated stat query's reply: ngpStat_aggregatedStatValue is read buffered so its
 * __typename picks the success branch (statDefinitionName, aggregatedStatValueAsInt).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Presentation

/**
 * Converts the aggregated stat reply between JSON and AggregatedStatQuery data. Data reads the
 * optional ngpStat_aggregatedStatValue through Outcome, buffered. Outcome reads __typename, and
 * when it is the Presentation type, rewinds and reads the stat name and its Long value into the
 * success branch. toJson writes the same keys back, and writes the branch fields only when that
 * branch is set.
 */
object AggregatedStatQueryResponseAdapter {
    object Data : Adapter<AggregatedStatQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ngpStat_aggregatedStatValue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatQuery.Data {
            var stat: AggregatedStatQuery.AggregatedStat? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The key may be absent or JSON null, and either way aggregatedStat is null
                    // with no missingField failure. obj(true) buffers the object for Outcome's
                    // rewind.
                    0 -> stat = Outcome.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AggregatedStatQuery.Data(stat)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatQuery.Data) {
            writer.name("ngpStat_aggregatedStatValue")
            Outcome.obj(true).nullable().toJson(writer, customScalarAdapters, value.aggregatedStat)
        }
    }

    object Outcome : Adapter<AggregatedStatQuery.AggregatedStat> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        private val SUCCESS_NAMES: List<String> = listOf("statDefinitionName", "aggregatedStatValueAsInt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatQuery.AggregatedStat {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField ends the read when __typename is absent.
            if (typename == null) missingField(reader, "__typename")
            var success: AggregatedStatQuery.OnPresentation? = null
            // Any other typename leaves the success branch null, and AggregatedStatFields still
            // keeps the typename.
            if (typename == Presentation.type.name) {
                reader.rewind()
                var name: String? = null
                var value: Long? = null
                while (true) {
                    when (reader.selectName(SUCCESS_NAMES)) {
                        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                        // The value is read straight from the reader as a Long with no scalar
                        // adapter, so 1234 becomes 1234L.
                        1 -> value = reader.nextLong()
                        else -> break
                    }
                }
                // Inside the Presentation branch, both fields are required.
                success = AggregatedStatQuery.OnPresentation(
                    name ?: missingField(reader, "statDefinitionName"),
                    value ?: missingField(reader, "aggregatedStatValueAsInt"),
                )
            }
            return AggregatedStatQuery.AggregatedStat(typename, AggregatedStatQuery.AggregatedStatFields(typename, success))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatQuery.AggregatedStat) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.aggregatedStatFields.onPresentation?.let {
                writer.name("statDefinitionName")
                StringAdapter.toJson(writer, customScalarAdapters, it.name)
                // The Long is written back as a JSON number.
                writer.name("aggregatedStatValueAsInt").value(it.value)
            }
        }
    }
}
