/*
 * Reads the slot-list query's reply into NgpProgressGetSlotIdsQuery's data: each ngpProgress_slots
 * entry is a slot's client id and the id of its current snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery

object SlotAdapters {
    object DataAdapter : Adapter<NgpProgressGetSlotIdsQuery.Data> {
        /**
         * A name's index in this list is the case number selectName yields below.
         */
        val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slots")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotIdsQuery.Data {
            var slots: List<NgpProgressGetSlotIdsQuery.NgpProgressSlot>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads the JSON array and obj() reads each entry as an object; entries
                    // are not nullable.
                    0 -> slots = SlotAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A reply without ngpProgress_slots raises missingField; an empty array gives an empty
            // list, not an error.
            return NgpProgressGetSlotIdsQuery.Data(slots ?: missingField(reader, "ngpProgress_slots"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressGetSlotIdsQuery.Data) {
            writer.name("ngpProgress_slots")
            SlotAdapter.obj().list().toJson(writer, customScalarAdapters, value.ngpProgressSlots)
        }
    }

    object SlotAdapter : Adapter<NgpProgressGetSlotIdsQuery.NgpProgressSlot> {
        /**
         * slotClientId is case 0 and currentSnapshot is case 1 in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotIdsQuery.NgpProgressSlot {
            var slotClientId: String? = null
            var snapshotId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // SnapshotIdAdapter returns only the id string, which is wrapped in
                    // CurrentSnapshot when the slot is built.
                    1 -> snapshotId = SnapshotIdAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required. A slot with slotClientId but no currentSnapshot raises
            // missingField for "currentSnapshot"; a currentSnapshot that lacks its id raises it
            // for "id" first, inside SnapshotIdAdapter.
            return NgpProgressGetSlotIdsQuery.NgpProgressSlot(
                slotClientId ?: missingField(reader, "slotClientId"),
                NgpProgressGetSlotIdsQuery.CurrentSnapshot(snapshotId ?: missingField(reader, "currentSnapshot")),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressGetSlotIdsQuery.NgpProgressSlot) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("currentSnapshot")
            // Unwraps currentSnapshot to its id and writes it as an object holding "id", the
            // reverse of the read.
            SnapshotIdAdapter.obj().toJson(writer, customScalarAdapters, value.currentSnapshot.id)
        }
    }

    /** A snapshot of which only the id is selected. */
    object SnapshotIdAdapter : Adapter<String> {
        /**
         * Returns a bare String, so callers wrap it themselves, as SlotAdapter does with
         * CurrentSnapshot.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
            var id: String? = null
            while (true) {
                // listOf("id") builds a new one-element list on every pass; only "id" is case 0.
                when (reader.selectName(listOf("id"))) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An object without id raises missingField rather than returning null.
            return id ?: missingField(reader, "id")
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
            // Takes the bare id and writes only the "id" key.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value)
        }
    }
}
