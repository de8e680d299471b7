/*
 * Reads the slot-delete mutation's reply: ngpProgress_deleteSlot is read buffered so its
 * __typename picks the conflict (the server's current snapshot with its data), the success (the
 * slot and its last snapshot id) or the validation error; any other type (slot not found) keeps
 * only its __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.DirectDownloadDataAdapters

/**
 * Holds the adapter for the reply's top object, DeleteSlot for the nested result and the
 * CurrentSnapshot adapter. Data passes the ngpProgress_deleteSlot object to DeleteSlot, which uses
 * CurrentSnapshot only for the conflict branch.
 */
object NgpProgressDeleteSlotMutationResponseAdapter {
    object Data : Adapter<NgpProgressDeleteSlotMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ngpProgress_deleteSlot")

        /**
         * Reads the top object in one pass, and the loop ends when selectName returns -1. If
         * ngpProgress_deleteSlot is absent or JSON null, the Data holds null rather than failing.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.Data {
            var deleted: NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole nested object before DeleteSlot reads it, which
                    // is what lets DeleteSlot call rewind() after its first pass. nullable() turns
                    // a JSON null into a Kotlin null.
                    0 -> deleted = DeleteSlot.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpProgressDeleteSlotMutation.Data(deleted)
        }

        /**
         * Writes only a name and its value, so the writer must already be inside an open JSON
         * object. A null result is written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.Data) {
            writer.name("ngpProgress_deleteSlot")
            DeleteSlot.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_deleteSlot)
        }
    }

    /**
     * Built from the DirectDownloadData fragment adapter and from lambdas. One lambda wraps a
     * typename and a fragment into a CurrentSnapshot, and the other two take them back out for
     * writing.
     */
    val CurrentSnapshot = SnapshotSpreadAdapter(
        DirectDownloadDataAdapters.DirectDownloadDataAdapter,
        { typename, fragment -> NgpProgressDeleteSlotMutation.CurrentSnapshot(typename, fragment) },
        { it.__typename },
        { it.snapshot },
    )

    object DeleteSlot : Adapter<NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        private val SUCCESS_NAMES: List<String> = listOf("slotClientId", "lastSnapshotId")

        // The first pass reads only __typename. Each matching branch below then rewinds the
        // buffered reader and reads its own fields from the start, so field order in the JSON does
        // not matter. The three typename literals differ, so at most one of conflict, success and
        // error is non-null. For example, NGPProgress_DeleteSlotSuccess sets success and leaves
        // the other two null.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so from here on typename is smart-cast to non-null, which the
            // constructor call at the end relies on.
            if (typename == null) missingField(reader, "__typename")
            var conflict: NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError? = null
            // In this branch a missing or JSON-null currentSnapshot is allowed and leaves the
            // conflict's snapshot null.
            if (typename == "NGPProgress_SlotConflictError") {
                reader.rewind()
                var snapshot: NgpProgressDeleteSlotMutation.CurrentSnapshot? = null
                while (true) {
                    when (reader.selectName(listOf("currentSnapshot"))) {
                        0 -> snapshot = CurrentSnapshot.obj(true).nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                conflict = NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError(snapshot)
            }
            var success: NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess? = null
            // Both ids are required. If either is still null after the pass, missingField throws
            // and the whole reply fails to parse.
            if (typename == "NGPProgress_DeleteSlotSuccess") {
                reader.rewind()
                var slotClientId: String? = null
                var lastSnapshotId: String? = null
                while (true) {
                    when (reader.selectName(SUCCESS_NAMES)) {
                        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                success = NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess(
                    slotClientId ?: missingField(reader, "slotClientId"),
                    lastSnapshotId ?: missingField(reader, "lastSnapshotId"),
                )
            }
            var error: NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError? = null
            // description may be absent or JSON null, and both leave it null.
            if (typename == "NGPProgress_ValidationError") {
                reader.rewind()
                var description: String? = null
                while (true) {
                    when (reader.selectName(listOf("description"))) {
                        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                error = NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError(description)
            }
            return NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot(typename, conflict, success, error)
        }

        // Writes __typename and then the fields of whichever branch is set, flattened into the
        // same JSON object, which is the shape fromJson reads back. If no branch is set, only
        // __typename is written.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPProgress_SlotConflictError?.let {
                writer.name("currentSnapshot")
                CurrentSnapshot.obj(true).nullable().toJson(writer, customScalarAdapters, it.currentSnapshot)
            }
            value.onNGPProgress_DeleteSlotSuccess?.let {
                writer.name("slotClientId")
                StringAdapter.toJson(writer, customScalarAdapters, it.slotClientId)
                writer.name("lastSnapshotId")
                StringAdapter.toJson(writer, customScalarAdapters, it.lastSnapshotId)
            }
            value.onNGPProgress_ValidationError?.let {
                writer.name("description")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
            }
        }
    }
}
