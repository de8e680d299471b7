package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressDeleteSlotMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressDeleteSlotMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * GraphQL mutation that deletes a progress slot
 *
 * @param slotName client id of the slot
 * @param snapShotId id of the slot's current snapshot
 */
class NgpProgressDeleteSlotMutation(
    val slotName: String,
    val snapShotId: String?
) : Mutation<NgpProgressDeleteSlotMutation.Data> {
    /**
     * obj() reads the response as a JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = NgpProgressDeleteSlotMutationResponseAdapter.Data.obj()

    /**
     * Response data of the mutation
     */
    data class Data(
        val ngpProgress_deleteSlot: NgpProgress_deleteSlot?
    ) : Mutation.Data

    /**
     * Result of the slot deletion, typed by [__typename]
     */
    data class NgpProgress_deleteSlot(
        val __typename: String,
        val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
        val onNGPProgress_DeleteSlotSuccess: OnNGPProgress_DeleteSlotSuccess?,
        val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?
    )

    /**
     * Fields present when the result is a slot conflict
     */
    data class OnNGPProgress_SlotConflictError(
        val currentSnapshot: CurrentSnapshot?
    )

    /**
     * Current snapshot of the slot in a conflict
     */
    data class CurrentSnapshot(
        val __typename: String,
        val snapshot: Snapshot
    )

    /**
     * Fields present when the slot was deleted
     *
     * @property slotClientId client id of the deleted slot
     * @property lastSnapshotId ID of the last snapshot saved to the slot.
     */
    data class OnNGPProgress_DeleteSlotSuccess(
        val slotClientId: String,
        val lastSnapshotId: String
    )

    /**
     * Fields present when the request failed validation
     */
    data class OnNGPProgress_ValidationError(
        val description: String?
    )

    /**
     * slotName is sent as slotClientId and snapShotId as currentSnapshotId. $snapShotId is a
     * nullable ID, so null is allowed. __typename is selected so the result can be matched to one
     * of the three on-type blocks. The snapshot fragment is appended because the conflict branch
     * spreads it.
     */
    override fun document() =
        "mutation NgpProgressDeleteSlot(\$slotName: ID!, \$snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

    override fun name() = "NgpProgressDeleteSlot"

    companion object {}

    override fun id() = "e666ba0b541f5d98a953fa380c1cdc3f786a6be786773c426ed3d3e48f54a284"

    override fun rootField() =
        CompiledField.Builder(
            name = "data",
            type = MutationType.type
        )
            .build()

    /**
     * The generated adapter writes the variables from this instance's slotName and snapShotId.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = NgpProgressDeleteSlotMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    /**
     * Two mutations are equal only when both the slot name and the snapshot id match, including
     * when both ids are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is NgpProgressDeleteSlotMutation &&
            this.slotName == other.slotName &&
            this.snapShotId == other.snapShotId
    }

    /**
     * Kotlin's hashCode() on a nullable value gives 0 for null, so a null snapShotId hashes as 31
     * * slotName.hashCode(). The fields match those in equals, so equal mutations always have
     * equal hashes.
     */
    override fun hashCode(): Int =
        (31 * this.slotName.hashCode()) +
            this.snapShotId.hashCode()

    override fun toString(): String =
        "NgpProgressDeleteSlotMutation(" +
            "slotName=${this.slotName}, " +
            "snapShotId=${this.snapShotId}" +
            ")"
}
