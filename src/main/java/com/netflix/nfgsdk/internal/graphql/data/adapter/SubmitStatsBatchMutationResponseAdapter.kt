/*
 * Reads the stats batch mutation's reply: each ngpStat_submitStatValuesAsInts outcome is read
 * buffered, so that its __typename picks the statOutcome branch: the success with the stat's name,
 * value and aggregated value, or one of the two stat definition errors.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_UnknownStatDefinitionError
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.SessionCanceled

object SubmitStatsBatchMutationResponseAdapter {
    object Data : Adapter<SubmitStatsBatchMutation.Data> {
        /**
         * Its one entry is case 0 in fromJson; any other result ends the loop.
         */
        val RESPONSE_NAMES: List<String> = listOf("ngpStat_submitStatValuesAsInts")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatsBatchMutation.Data {
            var outcomes: List<SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) reads each outcome in buffered form, which Outcome.fromJson needs
                    // because it calls reader.rewind() after reading __typename.
                    0 -> outcomes = Outcome.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing list raises missingField; the list and its entries are non-null.
            return SubmitStatsBatchMutation.Data(outcomes ?: missingField(reader, "ngpStat_submitStatValuesAsInts"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitStatsBatchMutation.Data) {
            writer.name("ngpStat_submitStatValuesAsInts")
            // Written with the same obj(true).list() wrapping that is used for reading.
            Outcome.obj(true).list().toJson(writer, customScalarAdapters, value.ngpStat_submitStatValuesAsInts)
        }
    }

    object Outcome : Adapter<SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        /**
         * The order gives case numbers 0, 1 and 2 in the second read pass below.
         */
        private val SUCCESS_NAMES: List<String> = listOf("statDefinitionName", "statValue", "aggregatedStatValue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt {
            var typename: String? = null
            // First pass: only __typename is matched, and the loop ends at the first result other
            // than 0.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so from here on typename is known to be non-null.
            if (typename == null) missingField(reader, "__typename")
            var success: StatOutcome.OnNGPStat_SubmitStatValueSuccess? = null
            // Only a typename equal to SessionCanceled.type.name rewinds the buffered object and
            // reads it a second time for the success fields; every other typename skips this.
            if (typename == SessionCanceled.type.name) {
                reader.rewind()
                var name: String? = null
                var value: Any? = null
                var aggregated: Any? = null
                while (true) {
                    when (reader.selectName(SUCCESS_NAMES)) {
                        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                        // statValue and aggregatedStatValue go through AnyAdapter, so they keep
                        // whatever JSON type arrives, such as a number, and are stored as Any.
                        1 -> value = AnyAdapter.fromJson(reader, customScalarAdapters)
                        2 -> aggregated = AnyAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // In the success branch all three fields are required; any one missing raises
                // missingField.
                success = StatOutcome.OnNGPStat_SubmitStatValueSuccess(
                    name ?: missingField(reader, "statDefinitionName"),
                    value ?: missingField(reader, "statValue"),
                    aggregated ?: missingField(reader, "aggregatedStatValue"),
                )
            }
            // Each branch is set only when the typename matches its type name. For example, a
            // typename equal to ProfileIdentity.type.name gives a null success, a null
            // unknown-definition error and an archived-definition error holding the typename. A
            // typename matching none leaves all three null.
            val outcome = StatOutcome(
                typename,
                success,
                if (typename == NGPStat_UnknownStatDefinitionError.type.name) StatOutcome.OnNGPStat_UnknownStatDefinitionError(typename) else null,
                if (typename == ProfileIdentity.type.name) StatOutcome.OnNGPStat_ArchivedStatDefinitionError(typename) else null,
            )
            // The typename is kept both on the outcome and inside its statOutcome.
            return SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt(typename, outcome)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Only the success branch adds fields. The two errors carry nothing but the typename,
            // so for them only __typename is written.
            value.statOutcome.onNGPStat_SubmitStatValueSuccess?.let {
                writer.name("statDefinitionName")
                StringAdapter.toJson(writer, customScalarAdapters, it.statDefinitionName)
                writer.name("statValue")
                AnyAdapter.toJson(writer, customScalarAdapters, it.statValue)
                writer.name("aggregatedStatValue")
                AnyAdapter.toJson(writer, customScalarAdapters, it.aggregatedStatValue)
            }
        }
    }
}
