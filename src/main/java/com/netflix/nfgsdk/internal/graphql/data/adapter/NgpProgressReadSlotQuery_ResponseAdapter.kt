/*
 * Reads the slot-read query's reply: ngpProgress_slot is read buffered so its __typename picks the
 * slot branch (client id and current snapshot) or the validation error; any other type (slot not
 * found) keeps only its __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.DirectDownloadDataAdapters

/**
 * Data reads ngpProgress_slot through Slot. Slot reads __typename, rewinds, and fills either the
 * slot branch or the validation-error branch, using CurrentSnapshot for the slot's snapshot.
 */
object NgpProgressReadSlotQuery_ResponseAdapter {
    object Data : Adapter<NgpProgressReadSlotQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.Data {
            var slot: NgpProgressReadSlotQuery.NgpProgress_slot? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffering with obj(true) is needed because Slot calls rewind() after its
                    // first pass. An absent or null ngpProgress_slot gives a Data holding null.
                    0 -> slot = Slot.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpProgressReadSlotQuery.Data(slot)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressReadSlotQuery.Data) {
            writer.name("ngpProgress_slot")
            Slot.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_slot)
        }
    }

    /**
     * Takes the DirectDownloadData fragment adapter and lambdas that build a CurrentSnapshot from
     * a typename and a fragment, and read both back for writing.
     */
    val CurrentSnapshot = SnapshotSpreadAdapter(
        DirectDownloadDataAdapters.DirectDownloadDataAdapter,
        { typename, fragment -> NgpProgressReadSlotQuery.CurrentSnapshot(typename, fragment) },
        { it.__typename },
        { it.snapshot },
    )

    object Slot : Adapter<NgpProgressReadSlotQuery.NgpProgress_slot> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        // These are the field lists for the two branch passes. The index selectName returns is a
        // position in these lists, so reordering a list means reordering its when cases.
        private val SLOT_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")
        private val ERROR_NAMES: List<String> = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.NgpProgress_slot {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so typename is smart-cast to non-null for the rest of the
            // method and for the final constructor call.
            if (typename == null) missingField(reader, "__typename")
            var slot: NgpProgressReadSlotQuery.OnNGPProgress_Slot? = null
            // Unlike the conflict branches of the delete and save replies, currentSnapshot here is
            // read without nullable() and is required.
            if (typename == "NGPProgress_Slot") {
                reader.rewind()
                var slotClientId: String? = null
                var snapshot: NgpProgressReadSlotQuery.CurrentSnapshot? = null
                while (true) {
                    when (reader.selectName(SLOT_NAMES)) {
                        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> snapshot = CurrentSnapshot.obj(true).fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Both fields are required. For example, a slot object that holds only
                // slotClientId throws for currentSnapshot.
                slot = NgpProgressReadSlotQuery.OnNGPProgress_Slot(
                    slotClientId ?: missingField(reader, "slotClientId"),
                    snapshot ?: missingField(reader, "currentSnapshot"),
                )
            }
            var error: NgpProgressReadSlotQuery.OnNGPProgress_ValidationError? = null
            // description may be absent or JSON null, and both cases leave it null.
            if (typename == "NGPProgress_ValidationError") {
                reader.rewind()
                var description: String? = null
                while (true) {
                    when (reader.selectName(ERROR_NAMES)) {
                        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                error = NgpProgressReadSlotQuery.OnNGPProgress_ValidationError(description)
            }
            return NgpProgressReadSlotQuery.NgpProgress_slot(typename, slot, error)
        }

        // Writes __typename and then the set branch's fields into the same object, matching what
        // fromJson reads. The writer must already be inside an open object.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressReadSlotQuery.NgpProgress_slot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPProgress_Slot?.let {
                writer.name("slotClientId")
                StringAdapter.toJson(writer, customScalarAdapters, it.slotClientId)
                writer.name("currentSnapshot")
                CurrentSnapshot.obj(true).toJson(writer, customScalarAdapters, it.currentSnapshot)
            }
            value.onNGPProgress_ValidationError?.let {
                writer.name("description")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
            }
        }
    }
}
