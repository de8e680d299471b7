/*
 * Describes one GraphQL mutation that stores a save slot's base64 payload, with an optional
 * snapshot id and CRC, and models the typed reply for Apollo Kotlin. The client calls document()
 * and serializeVariables() to build the request from the four constructor values, then decodes the
 * response through adapter() into Data. The response holds one NgpProgressSaveSlot. Callers pick
 * the outcome by checking which of its three nullable branches (conflict, success or validation
 * error) is set. The nested classes are plain value holders with field-by-field equality.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressSaveSlotMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressSaveSlotMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel

/**
 * slotName and base64Data are required (ID! and String! in the document), while snapShotId and crc
 * may be null and are then sent as null variables.
 */
class NgpProgressSaveSlotMutation(val slotName: String, val snapShotId: String?, val base64Data: String, val crc: String?) :
  Mutation<NgpProgressSaveSlotMutation.Data> {
  /**
   * Returns a fixed identifier that is the same for every instance, whatever the variable values.
   */
  override fun id(): String = "1903c682-7de8-433a-870b-71fc780326c6"

  override fun document(): String = document

  override fun name(): String = "NgpProgressSaveSlot"

  /**
   * Writes the variables object from this instance's four properties through the generated
   * variables adapter; the parameter names here differ from the input fields the document maps
   * them to.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    NgpProgressSaveSlotMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = NgpProgressSaveSlotMutationResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MaturityLevel.type
  )
    .build()

  /**
   * Equality covers all four variables, so two mutations that would send the same request compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressSaveSlotMutation) return false

    if (slotName != other.slotName) return false
    if (snapShotId != other.snapShotId) return false
    if (base64Data != other.base64Data) return false
    if (crc != other.crc) return false

    return true
  }

  /**
   * Uses the usual 31-multiplier combination, and Kotlin's nullable hashCode() gives 0 for null.
   * Example: slotName "a" (97) with snapShotId null gives 31*97+0 = 3007, then base64Data "b"
   * gives 31*3007+98 = 93315, then crc null gives 2892765.
   */
  override fun hashCode(): Int {
    var result = slotName.hashCode()
    result = 31 * result + (snapShotId.hashCode())
    result = 31 * result + (base64Data.hashCode())
    result = 31 * result + (crc.hashCode())
    return result
  }

  /**
   * The full base64 payload is included in the text, so the output grows with the save data.
   */
  override fun toString(): String = """NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"""

  /**
   * ngpProgress_saveSlot is nullable, so callers must handle a reply with no result object.
   */
  class Data(val ngpProgress_saveSlot: NgpProgressSaveSlot?) : Mutation.Data {
    companion object {
      const val STABLE: Int = 8
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpProgress_saveSlot != other.ngpProgress_saveSlot) return false

      return true
    }

    override fun hashCode(): Int {
      return ngpProgress_saveSlot.hashCode()
    }

    override fun toString(): String = """Data(ngpProgress_saveSlot=$ngpProgress_saveSlot)"""
  }

  /**
   * Under GraphQL's inline-fragment rules, only the branch whose type condition matches __typename
   * can hold data. Callers should test the three fields for non-null rather than assume one of
   * them is set.
   */
  class NgpProgressSaveSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNGPProgressSlotConflictError?,
    val onNGPProgress_SaveSlotSuccess: OnNGPProgressSaveSlotSuccess?,
    val onNGPProgress_ValidationError: OnNGPProgressValidationError?,
  ) {
    companion object {
      const val STABLE: Int = 8
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpProgressSaveSlot) return false

      if (__typename != other.__typename) return false
      if (onNGPProgress_SlotConflictError != other.onNGPProgress_SlotConflictError) return false
      if (onNGPProgress_SaveSlotSuccess != other.onNGPProgress_SaveSlotSuccess) return false
      if (onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPProgress_SlotConflictError.hashCode())
      result = 31 * result + (onNGPProgress_SaveSlotSuccess.hashCode())
      result = 31 * result + (onNGPProgress_ValidationError.hashCode())
      return result
    }

    override fun toString(): String = """NgpProgress_saveSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$onNGPProgress_SlotConflictError, onNGPProgress_SaveSlotSuccess=$onNGPProgress_SaveSlotSuccess, onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"""
  }

  /**
   * The conflict branch returns the server's current snapshot, including its downloadable data, so
   * the caller can see what it collided with.
   */
  class OnNGPProgressSlotConflictError(val currentSnapshot: CurrentSnapshot?) {
    companion object {
      const val STABLE: Int = 8
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgressSlotConflictError) return false

      if (currentSnapshot != other.currentSnapshot) return false

      return true
    }

    override fun hashCode(): Int {
      return currentSnapshot.hashCode()
    }

    override fun toString(): String = """OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"""
  }

  /**
   * slot is non-null here because a success reply always selects it.
   */
  class OnNGPProgressSaveSlotSuccess(val slot: Slot) {
    companion object {
      const val STABLE: Int = 8
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgressSaveSlotSuccess) return false

      if (slot != other.slot) return false

      return true
    }

    override fun hashCode(): Int {
      return slot.hashCode()
    }

    override fun toString(): String = """OnNGPProgress_SaveSlotSuccess(slot=$slot)"""
  }

  /**
   * description is nullable, so a validation error may arrive without text.
   */
  class OnNGPProgressValidationError(val description: String?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgressValidationError) return false

      if (description != other.description) return false

      return true
    }

    override fun hashCode(): Int {
      return description.hashCode()
    }

    override fun toString(): String = """OnNGPProgress_ValidationError(description=$description)"""
  }

  /**
   * Built from the full snapshot fragment (id, createTimestamp and directDownload.base64Data). It
   * needs its own class because its selection differs from the success branch.
   */
  class CurrentSnapshot(val __typename: String, val snapshot: Snapshot) {
    companion object {
      const val STABLE: Int = 8
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentSnapshot) return false

      if (__typename != other.__typename) return false
      if (snapshot != other.snapshot) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (snapshot.hashCode())
      return result
    }

    override fun toString(): String = """CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"""
  }

  /**
   * slotClientId echoes the slot name the request sent as slotClientId.
   */
  class Slot(val slotClientId: String, val currentSnapshot: CurrentSnapshot1) {
    companion object {
      const val STABLE: Int = 8
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Slot) return false

      if (slotClientId != other.slotClientId) return false
      if (currentSnapshot != other.currentSnapshot) return false

      return true
    }

    override fun hashCode(): Int {
      var result = slotClientId.hashCode()
      result = 31 * result + (currentSnapshot.hashCode())
      return result
    }

    override fun toString(): String = """Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"""
  }

  /**
   * Uses the snapshotLite fragment, which has only id and createTimestamp and no payload, so a
   * success reply never carries the saved data back.
   */
  class CurrentSnapshot1(val __typename: String, val snapshotLite: SnapshotLite) {
    companion object {
      const val STABLE: Int = 8
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentSnapshot1) return false

      if (__typename != other.__typename) return false
      if (snapshotLite != other.snapshotLite) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (snapshotLite.hashCode())
      return result
    }

    override fun toString(): String = """CurrentSnapshot1(__typename=$__typename, snapshotLite=$snapshotLite)"""
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the raw string. The input maps slotName to
     * slotClientId, snapShotId to currentSnapshotId and crc to crc32, and nests base64Data under
     * data.
     */
    val document: String
      get() =
        """mutation NgpProgressSaveSlot(${'$'}slotName: ID!, ${'$'}snapShotId: ID, ${'$'}base64Data: String!, ${'$'}crc: String) { ngpProgress_saveSlot(data: { slotClientId: ${'$'}slotName currentSnapshotId: ${'$'}snapShotId crc32: ${'$'}crc data: { base64Data: ${'$'}base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshotLite } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }  fragment snapshotLite on NGPProgress_Snapshot { id createTimestamp }"""
  }
}
