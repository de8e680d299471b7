/*
 * Builds the NgpProgressDeleteSlot GraphQL mutation for Apollo, which passes slotName as
 * slotClientId and snapShotId as currentSnapshotId. VariablesWriter writes both variables, and
 * DeleteSlotAdapters decodes the reply into Data. The reply's __typename picks one of three
 * branches: success, a slot conflict that carries the current snapshot, or a validation error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.DeleteSlotSelections
import com.netflix.nfgsdk.internal.graphql.data.b.DeleteSlotAdapters
import com.netflix.nfgsdk.internal.graphql.data.b.VariablesWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel

data class DeleteSlotMutation(
  val slotName: String,
  val snapShotId: String?,
) : Mutation<DeleteSlotMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = VariablesWriter.writeVariables(writer, this, customScalarAdapters)

  override fun adapter(): Adapter<Data> = DeleteSlotAdapters.DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MaturityLevel.root.type()
  ).selections(
    selections = DeleteSlotSelections.selections()
  ).build()

  override fun toString(): String =
    "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

  /**
   * Nullable, so callers must check it before reading any branch.
   */
  data class Data(
    val ngpProgress_deleteSlot: NgpProgressDeleteSlot?,
  ) : Mutation.Data

  /**
   * Only the branch whose inline fragment matches __typename gets fields. For example, a
   * __typename of NGPProgress_DeleteSlotSuccess leaves the conflict and validation branches null.
   */
  data class NgpProgressDeleteSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
    val onNGPProgress_DeleteSlotSuccess: OnNGPProgress_DeleteSlotSuccess?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  ) {
    override fun toString(): String =
      "NgpProgress_deleteSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$onNGPProgress_SlotConflictError" +
        ", onNGPProgress_DeleteSlotSuccess=$onNGPProgress_DeleteSlotSuccess, onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
  }

  data class OnNGPProgress_SlotConflictError(
    val currentSnapshot: CurrentSnapshot?,
  )

  /**
   * Carries the snapshot fragment fields id, createTimestamp and directDownload.base64Data,
   * decoded into Snapshot.
   */
  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: Snapshot,
  )

  data class OnNGPProgress_DeleteSlotSuccess(
    val slotClientId: String,
    val lastSnapshotId: String,
  )

  data class OnNGPProgress_ValidationError(
    val description: String?,
  )

  companion object {
    const val OPERATION_ID: String = "c276f430-075a-47f3-a0f2-a96e945be064"

    /**
     * The snapshot fragment definition follows the operation in the same string. Both variables
     * travel inside one inline object under the data argument.
     */
    val OPERATION_DOCUMENT: String =
        "mutation NgpProgressDeleteSlot(${'$'}slotName: ID!, ${'$'}snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: ${'$'}slotName currentSnapshotId: ${'$'}snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

    const val OPERATION_NAME: String = "NgpProgressDeleteSlot"
  }
}
