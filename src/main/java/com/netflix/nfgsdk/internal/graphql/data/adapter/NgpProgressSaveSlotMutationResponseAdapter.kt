/*
 * Reads the slot-save mutation's reply: ngpProgress_saveSlot is read buffered so its __typename
 * picks the conflict (the server's current snapshot with its data), the success (the saved slot
 * and its new snapshot, without data) or the validation error; any other type keeps only its
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.DirectDownloadDataAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite

/**
 * Data reads ngpProgress_saveSlot through SaveSlot, which rewinds to read one branch. The conflict
 * branch uses CurrentSnapshot, which carries full fragment data. The success branch goes through
 * Slot, whose snapshot uses CurrentSnapshot1 built on SnapshotLiteAdapter.
 */
object NgpProgressSaveSlotMutationResponseAdapter {
    object Data : Adapter<NgpProgressSaveSlotMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ngpProgress_saveSlot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.Data {
            var saved: NgpProgressSaveSlotMutation.NgpProgressSaveSlot? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered with obj(true) so that SaveSlot can rewind after reading
                    // __typename. An absent or null field leaves the Data holding null.
                    0 -> saved = SaveSlot.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpProgressSaveSlotMutation.Data(saved)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressSaveSlotMutation.Data) {
            writer.name("ngpProgress_saveSlot")
            SaveSlot.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
        }
    }

    /** The `snapshotLite` fragment: id and creation time. */
    object SnapshotLiteAdapter : Adapter<SnapshotLite> {
        val RESPONSE_NAMES: List<String> = listOf("id", "createTimestamp")

        /**
         * Reads in a single pass. id and createTimestamp are both required, and a missing one
         * throws through missingField.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotLite {
            var id: String? = null
            var createTimestamp: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // AnyAdapter keeps the timestamp as an untyped JSON value, such as a string or
                    // number as sent, with no conversion to a date type.
                    1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SnapshotLite(id ?: missingField(reader, "id"), createTimestamp ?: missingField(reader, "createTimestamp"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SnapshotLite) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("createTimestamp")
            AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
        }
    }

    /**
     * The conflict branch's snapshot: the DirectDownloadData fragment, with lambdas that wrap and
     * unwrap the typename and fragment.
     */
    val CurrentSnapshot = SnapshotSpreadAdapter(
        DirectDownloadDataAdapters.DirectDownloadDataAdapter,
        { typename, fragment -> NgpProgressSaveSlotMutation.CurrentSnapshot(typename, fragment) },
        { it.__typename },
        { it.snapshot },
    )

    /**
     * The success branch's snapshot has the same shape, but its fragment is the SnapshotLite read
     * by SnapshotLiteAdapter. It therefore carries only id and createTimestamp, with no snapshot
     * data.
     */
    val CurrentSnapshot1 = SnapshotSpreadAdapter(
        SnapshotLiteAdapter,
        { typename, fragment -> NgpProgressSaveSlotMutation.CurrentSnapshot1(typename, fragment) },
        { it.__typename },
        { it.snapshotLite },
    )

    object Slot : Adapter<NgpProgressSaveSlotMutation.Slot> {
        val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

        // Reads straight through without rewinding. Both slotClientId and currentSnapshot are
        // required, and a missing one throws through missingField.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.Slot {
            var slotClientId: String? = null
            var snapshot: NgpProgressSaveSlotMutation.CurrentSnapshot1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The snapshot object is buffered with obj(true) before CurrentSnapshot1 reads
                    // it. There is no nullable() here, so the success snapshot cannot be null.
                    1 -> snapshot = CurrentSnapshot1.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpProgressSaveSlotMutation.Slot(
                slotClientId ?: missingField(reader, "slotClientId"),
                snapshot ?: missingField(reader, "currentSnapshot"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressSaveSlotMutation.Slot) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("currentSnapshot")
            CurrentSnapshot1.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

    object SaveSlot : Adapter<NgpProgressSaveSlotMutation.NgpProgressSaveSlot> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Follows the same scheme as the delete reply: read __typename first, then let each
         * matching branch rewind and read again. The three literals differ, so at most one branch
         * is non-null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotMutation.NgpProgressSaveSlot {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so typename is smart-cast to non-null for the final constructor
            // call.
            if (typename == null) missingField(reader, "__typename")
            var conflict: NgpProgressSaveSlotMutation.OnNGPProgressSlotConflictError? = null
            if (typename == "NGPProgress_SlotConflictError") {
                reader.rewind()
                var snapshot: NgpProgressSaveSlotMutation.CurrentSnapshot? = null
                while (true) {
                    when (reader.selectName(listOf("currentSnapshot"))) {
                        // A missing or JSON-null currentSnapshot leaves the conflict's snapshot
                        // null.
                        0 -> snapshot = CurrentSnapshot.obj(true).nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                conflict = NgpProgressSaveSlotMutation.OnNGPProgressSlotConflictError(snapshot)
            }
            var success: NgpProgressSaveSlotMutation.OnNGPProgressSaveSlotSuccess? = null
            if (typename == "NGPProgress_SaveSlotSuccess") {
                reader.rewind()
                var slot: NgpProgressSaveSlotMutation.Slot? = null
                while (true) {
                    when (reader.selectName(listOf("slot"))) {
                        // Slot never rewinds, so obj() here is unbuffered. A missing slot throws
                        // through missingField below.
                        0 -> slot = Slot.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                success = NgpProgressSaveSlotMutation.OnNGPProgressSaveSlotSuccess(slot ?: missingField(reader, "slot"))
            }
            var error: NgpProgressSaveSlotMutation.OnNGPProgressValidationError? = null
            if (typename == "NGPProgress_ValidationError") {
                reader.rewind()
                var description: String? = null
                while (true) {
                    when (reader.selectName(listOf("description"))) {
                        // description may be absent or JSON null, and both leave it null.
                        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                error = NgpProgressSaveSlotMutation.OnNGPProgressValidationError(description)
            }
            return NgpProgressSaveSlotMutation.NgpProgressSaveSlot(typename, conflict, success, error)
        }

        /**
         * Writes __typename and then the set branch's fields into the same object. The success
         * branch writes a nested slot object. The writer must already be inside an open object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressSaveSlotMutation.NgpProgressSaveSlot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPProgress_SlotConflictError?.let {
                writer.name("currentSnapshot")
                CurrentSnapshot.obj(true).nullable().toJson(writer, customScalarAdapters, it.currentSnapshot)
            }
            value.onNGPProgress_SaveSlotSuccess?.let {
                writer.name("slot")
                Slot.obj().toJson(writer, customScalarAdapters, it.slot)
            }
            value.onNGPProgress_ValidationError?.let {
                writer.name("description")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
            }
        }
    }
}
