/*
 * Converts the aggregated-stat query's JSON response to and from its Kotlin data classes. Data
 * handles the top-level object and passes the nested value to NgpStat_aggregatedStatValue. That
 * adapter reads __typename, rewinds, and hands the same object to the fragment adapter. Data wraps
 * the nested adapter in obj(true) so the object is buffered and the rewind can work. Both reading
 * and writing keep __typename ahead of the fragment fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AggregatedStatValueQuery_ResponseAdapter {
    object Data: Adapter<com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueQuery.Data> {
        private val RESPONSE_NAMES = listOf(
            "ngpStat_aggregatedStatValue"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueQuery.Data {
            // Stays null if the key is absent or its value is JSON null; if the key repeats, the
            // last value is kept.
            var ngpStat_aggregatedStatValue: com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueQuery.NgpStat_aggregatedStatValue? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj(true) buffers the nested object so NgpStat_aggregatedStatValue can rewind
                // it, and nullable() maps JSON null to a null field.
                ngpStat_aggregatedStatValue = NgpStat_aggregatedStatValue.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }
            return com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueQuery.Data(
            ngpStat_aggregatedStatValue = ngpStat_aggregatedStatValue,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueQuery.Data,
        ) {
            // The key is always written, and its value is JSON null when the field is null.
            writer.name("ngpStat_aggregatedStatValue")
            NgpStat_aggregatedStatValue.obj(true).nullable().toJson(writer,
                customScalarAdapters,
                value.ngpStat_aggregatedStatValue
            )
        }
    }

    object NgpStat_aggregatedStatValue: Adapter<com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueQuery.NgpStat_aggregatedStatValue> {
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueQuery.NgpStat_aggregatedStatValue {
            // Only __typename is selected in this pass; the object's other keys are read by the
            // fragment pass after the rewind.
            var typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Throws IllegalStateException when the object has no __typename, before any fragment
            // parsing starts.
            check(typename != null){ "__typename was not found" }
            // The fragment is read from the same object, so start over after __typename
            reader.rewind()
            val aggregatedStatValueFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatValueFragmentImpl_ResponseAdapter.AggregatedStatValueFragment.fromJson(reader, customScalarAdapters)
            return com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueQuery.NgpStat_aggregatedStatValue(
                typename,
                aggregatedStatValueFragment,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueQuery.NgpStat_aggregatedStatValue,
        ) {
            // No object is opened here: the obj() wrapper in Data opens and closes it, and the
            // fragment adapter writes its fields into it after __typename.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatValueFragmentImpl_ResponseAdapter.AggregatedStatValueFragment.toJson(writer, customScalarAdapters,
                value.aggregatedStatValueFragment,
            )
        }
    }
}
