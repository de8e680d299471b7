/*
 * Converts the progress-slot GraphQL response between JSON and Kotlin data objects through
 * Apollo's Adapter interface. DataAdapter reads the top-level "ngpProgress_slot" field and hands
 * it to NgpProgressSlotAdapter. That adapter reads __typename, rewinds the reader, and parses the
 * same object again through each type-condition adapter whose type matches. The slot branch passes
 * its currentSnapshot on to CurrentSnapshotAdapter and then to the shared snapshot fragment
 * adapter; the validation-error branch goes to DescriptionAdapter. Writing follows the same order,
 * putting __typename ahead of any branch fields in one JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.start.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.start.NgpProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.start.NgpProgressSlotData
import com.netflix.nfgsdk.internal.graphql.data.start.OnNgpProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.start.OnNgpProgressValidationError

/**
 * Holds only stateless singleton adapters; their only data is the constant name lists, so the same
 * instances can be shared across calls.
 */
class NgpProgressSlotResponseAdapter {
    object DataAdapter : Adapter<NgpProgressSlotData> {
        /**
         * selectName returns an index into this list, and each `when` branch matches one index, so
         * the order of the names must stay in step with those branches.
         */
        private val RESPONSE_NAMES = listOf("ngpProgress_slot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NgpProgressSlotData {
            var ngpProgressSlot: NgpProgressSlot? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so NgpProgressSlotAdapter can rewind
                    // over it, and nullable() turns a JSON null into a null slot.
                    0 -> ngpProgressSlot = NgpProgressSlotAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If the field never appears, the slot stays null and no error is raised.
            return NgpProgressSlotData(
                ngpProgress_slot = ngpProgressSlot
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpProgressSlotData
        ) {
            writer.name("ngpProgress_slot")
            // When the slot is null, nullable() writes a JSON null.
            NgpProgressSlotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
                value.ngpProgress_slot)
        }
    }

    object NgpProgressSlotAdapter : Adapter<NgpProgressSlot> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NgpProgressSlot {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Throws IllegalStateException with this message when the object lacks __typename,
            // because both type checks below need it.
            checkNotNull(__typename) {
                "__typename was not found"
            }

            // Each type condition reads the same object again from the start.
            reader.rewind()
            var asNGPProgress_Slot: OnNgpProgressSlot? = null
            // True only when __typename is one of the listed types. For example,
            // "NGPProgress_Slot" fills this branch and leaves the validation-error branch null.
            // The variables let conditional fragments take part in the check.
            if (possibleTypes("NGPProgress_Slot").evaluate(
                customScalarAdapters.variables(), __typename)) {
                asNGPProgress_Slot =
                    OnNgpProgressSlotAdapter.fromJson(reader, customScalarAdapters)
            }
            // The slot branch may have read to the end of the object, so the reader goes back to
            // the start before the second condition reads it.
            reader.rewind()
            var asNGPProgress_ValidationError: OnNgpProgressValidationError? = null
            if (possibleTypes(
                    "NGPProgress_ValidationError").evaluate(
                customScalarAdapters.variables(), __typename)) {
                asNGPProgress_ValidationError =
                    DescriptionAdapter.fromJson(reader, customScalarAdapters)
            }
            return NgpProgressSlot(
                __typename = __typename,
                asNGPProgress_Slot = asNGPProgress_Slot,
                asNGPProgress_ValidationError = asNGPProgress_ValidationError
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpProgressSlot
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Only the non-null branches are written, and their fields land in the same object as
            // __typename because obj opens and closes the object around this method.
            if (value.asNGPProgress_Slot != null) {
                OnNgpProgressSlotAdapter.toJson(writer, customScalarAdapters,
                    value.asNGPProgress_Slot)
            }
            if (value.asNGPProgress_ValidationError != null) {
                DescriptionAdapter.toJson(writer, customScalarAdapters,
                    value.asNGPProgress_ValidationError)
            }

        }
    }

    object OnNgpProgressSlotAdapter : Adapter<OnNgpProgressSlot> {
        /**
         * Index 0 is slotClientId and index 1 is currentSnapshot, in step with the `when` branches
         * below.
         */
        private val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            OnNgpProgressSlot {
            var slotClientId: String? = null
            var currentSnapshot: CurrentSnapshot? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // No nullable() here, so a JSON null snapshot does not become a Kotlin null.
                    // The buffering lets CurrentSnapshotAdapter rewind.
                    1 -> currentSnapshot = CurrentSnapshotAdapter.obj(true).fromJson(reader,
                        customScalarAdapters)
                    else -> break@loop
                }
            }

            // The `!!` throws NullPointerException if either field was missing from the JSON,
            // because both are required.
            return OnNgpProgressSlot(
                slotClientId = slotClientId!!,
                currentSnapshot = currentSnapshot!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNgpProgressSlot
        ) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)

            writer.name("currentSnapshot")
            // Wrapped with obj(true) as in fromJson, so the snapshot is written as its own nested
            // JSON object.
            CurrentSnapshotAdapter.obj(true).toJson(writer, customScalarAdapters,
                value.currentSnapshot)
        }
    }

    object CurrentSnapshotAdapter : Adapter<CurrentSnapshot> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CurrentSnapshot {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // After this check __typename is a non-null String, as the CurrentSnapshot constructor
            // needs.
            checkNotNull(__typename) {
                "__typename was not found"
            }

            // The fragment reads the same object again from the start.
            reader.rewind()
            // The fragment adapter reads the whole object again, so its fields can include
            // __typename a second time without clashing.
            val fragment = SnapshotFragmentResponseAdapter.SnapshotFragmentAdapter.fromJson(reader,
                customScalarAdapters)
            return CurrentSnapshot(
                __typename = __typename,
                fragment = fragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentSnapshot
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields follow __typename inside the same snapshot object.
            SnapshotFragmentResponseAdapter.SnapshotFragmentAdapter.toJson(writer, customScalarAdapters,
                value.fragment)
        }
    }

    object DescriptionAdapter : Adapter<OnNgpProgressValidationError> {
        /**
         * The only field read here is description. Any other name ends the loop through the
         * default branch.
         */
        private val RESPONSE_NAMES = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            OnNgpProgressValidationError {
            var description: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts a JSON null. Unlike the slot's fields, a
                    // missing description is allowed and stays null.
                    0 -> description =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return OnNgpProgressValidationError(
                description = description
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNgpProgressValidationError
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
