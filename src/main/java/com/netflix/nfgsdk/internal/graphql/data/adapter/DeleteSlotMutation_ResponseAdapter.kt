/*
 * Converts the delete-slot mutation's response between JSON and DeleteSlotMutation types.
 * DataAdapter reads the nullable top field through DeleteSlotAdapter. That adapter first finds
 * __typename, then rewinds the same object and reads it once more for each inline fragment whose
 * type condition matches that name, handing off to SlotConflictErrorAdapter,
 * DeleteSlotSuccessAdapter or ValidationErrorAdapter. The conflict variant nests
 * CurrentSnapshotAdapter, which rewinds in the same way and hands the whole object to the shared
 * snapshot fragment adapter. Rewinding works only because the callers wrap these adapters with
 * obj(true), which buffers the object before it is parsed.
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
import com.netflix.nfgsdk.internal.graphql.data.DeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFragmentImpl_ResponseAdapter

class DeleteSlotMutation_ResponseAdapter {
    object DataAdapter : Adapter<DeleteSlotMutation.Data> {
        private val RESPONSE_NAMES = listOf("ngpProgress_deleteSlot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.Data {
            var ngpProgress_deleteSlot: DeleteSlotMutation.DeleteSlot? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so DeleteSlotAdapter can rewind over it,
                    // and nullable() lets a JSON null come back as null instead of failing.
                    0 -> ngpProgress_deleteSlot = DeleteSlotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing ngpProgress_deleteSlot key also leaves the value null, since only index 0
            // assigns it.
            return DeleteSlotMutation.Data(
                    ngpProgress_deleteSlot = ngpProgress_deleteSlot
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.Data) {
            writer.name("ngpProgress_deleteSlot")
            // Writing goes through the same wrapped adapter, so a null value is emitted as JSON
            // null under the name.
            DeleteSlotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_deleteSlot)
        }
    }

    /**
     * Holds __typename plus one optional slot per inline fragment; only fragments whose type
     * condition matches the typename are filled, and the rest stay null.
     */
    object DeleteSlotAdapter : Adapter<DeleteSlotMutation.DeleteSlot> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.DeleteSlot {
            var __typename: String? = null

            // Reads __typename first because it decides which fragments are parsed; the loop stops
            // at the first selectName result other than 0.
            while (true) {
                if (reader.selectName(RESPONSE_NAMES) == 0) {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    break
                }
            }
            // Without a typename no fragment can be chosen, so a missing __typename fails here
            // with IllegalStateException.
            check(__typename != null) { "__typename was not found" }

            // Each inline fragment is read from the same object again, only if the typename matches
            reader.rewind()
            // takeIf runs the check on this adapter object: if the typename is among the possible
            // types the fragment is read, otherwise the result is null. For example, __typename
            // "NGPProgress_DeleteSlotSuccess" leaves slotConflictError null and fills only
            // deleteSlotSuccess below.
            val slotConflictError = takeIf { possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename) }?.let { SlotConflictErrorAdapter.fromJson(reader, customScalarAdapters) }

            // Each rewind returns the reader to the start of the object, because the previous
            // fragment read may have consumed any of its fields.
            reader.rewind()
            val deleteSlotSuccess = takeIf { possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(customScalarAdapters.variables(), __typename) }?.let { DeleteSlotSuccessAdapter.fromJson(reader, customScalarAdapters) }

            reader.rewind()
            val validationError = takeIf { possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename) }?.let { ValidationErrorAdapter.fromJson(reader, customScalarAdapters) }

            return DeleteSlotMutation.DeleteSlot(
                    __typename = __typename,
                    onSlotConflictError = slotConflictError,
                    onDeleteSlotSuccess = deleteSlotSuccess,
                    onValidationError = validationError
            )
        }

        /**
         * Writes __typename and then the fields of every non-null fragment into the same JSON
         * object, so fragment fields sit flattened beside it rather than nested.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.DeleteSlot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onSlotConflictError?.let { SlotConflictErrorAdapter.toJson(writer, customScalarAdapters, it) }
            value.onDeleteSlotSuccess?.let { DeleteSlotSuccessAdapter.toJson(writer, customScalarAdapters, it) }
            value.onValidationError?.let { ValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    object SlotConflictErrorAdapter : Adapter<DeleteSlotMutation.OnSlotConflictError> {
        private val RESPONSE_NAMES = listOf("currentSnapshot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.OnSlotConflictError {
            var currentSnapshot: DeleteSlotMutation.CurrentSnapshot? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // currentSnapshot may be absent or JSON null; obj(true) buffers it so
                    // CurrentSnapshotAdapter can rewind.
                    0 -> currentSnapshot = CurrentSnapshotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return DeleteSlotMutation.OnSlotConflictError(
                    currentSnapshot = currentSnapshot
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.OnSlotConflictError) {
            writer.name("currentSnapshot")
            CurrentSnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

    object CurrentSnapshotAdapter : Adapter<DeleteSlotMutation.CurrentSnapshot> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.CurrentSnapshot {
            var __typename: String? = null

            while (true) {
                if (reader.selectName(RESPONSE_NAMES) == 0) {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    break
                }
            }
            // As in DeleteSlotAdapter, __typename is required and its absence raises
            // IllegalStateException.
            check(__typename != null) { "__typename was not found" }

            // This fragment has no type condition, so after rewinding, the whole object is always
            // passed to SnapshotFragmentAdapter.
            reader.rewind()
            val snapshotFragment = SnapshotFragmentImpl_ResponseAdapter.SnapshotFragmentAdapter.fromJson(reader, customScalarAdapters)

            return DeleteSlotMutation.CurrentSnapshot(
                    __typename = __typename,
                    snapshotFragment = snapshotFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.CurrentSnapshot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same object right after __typename.
            SnapshotFragmentImpl_ResponseAdapter.SnapshotFragmentAdapter.toJson(writer, customScalarAdapters, value.snapshotFragment)
        }
    }

    object DeleteSlotSuccessAdapter : Adapter<DeleteSlotMutation.OnDeleteSlotSuccess> {
        private val RESPONSE_NAMES = listOf("slotClientId", "lastSnapshotId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.OnDeleteSlotSuccess {
            var slotClientId: String? = null
            var lastSnapshotId: String? = null

            // Field order in the JSON does not matter, because each name is matched by its index
            // in RESPONSE_NAMES.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both ids are required; if either was never read, its `!!` throws
            // NullPointerException.
            return DeleteSlotMutation.OnDeleteSlotSuccess(
                    slotClientId = slotClientId!!,
                    lastSnapshotId = lastSnapshotId!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.OnDeleteSlotSuccess) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("lastSnapshotId")
            StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
        }
    }

    object ValidationErrorAdapter : Adapter<DeleteSlotMutation.OnValidationError> {
        private val RESPONSE_NAMES = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.OnValidationError {
            var description: String? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // description is nullable, so a JSON null or a missing key both leave it null.
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return DeleteSlotMutation.OnValidationError(
                    description = description
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.OnValidationError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
