/*
 * Describes a mutation that stores base64-encoded data in a named slot, with an optional snapshot
 * id and CRC. Apollo calls serializeVariables to write the four variables and sends the operation
 * by its fixed id. It then parses the reply through SaveSlotMutationDataAdapter into
 * SaveSlotMutationData. Because this is a data class, two instances with equal fields are equal.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.SaveSlotMutationDataAdapter
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.ngp.SaveSlotMutationSelections

/**
 * Save progress to a slot
 */
data class SaveSlotMutation(
  val slotName: String,
  val snapShotId: String?,
  val base64Data: String,
  val crc: String?
) : Mutation<SaveSlotMutationData> {
  override fun id(): String = OPERATION_ID

  /**
   * Always throws, so the operation can only be identified to the server through id().
   */
  override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<SaveSlotMutationData> = SaveSlotMutationDataAdapter.obj()

  /**
   * Writes each variable name before its value, in declaration order. Required fields go through
   * StringAdapter, while snapShotId and crc go through NullableStringAdapter, which writes a JSON
   * null when the value is null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, slotName)
    writer.name("snapShotId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, snapShotId)
    writer.name("base64Data")
    StringAdapter.toJson(writer, customScalarAdapters, base64Data)
    writer.name("crc")
    NullableStringAdapter.toJson(writer, customScalarAdapters, crc)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = AcceptInvitationRoot.type()
  ).selections(selections = SaveSlotMutationSelections.root).build()

  /**
   * The printed form contains the whole base64Data string, so logging an instance can produce a
   * very long line.
   */
  override fun toString(): String =
    "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"

  companion object {
    val OPERATION_NAME: String = "NgpProgressSaveSlot"

    val OPERATION_ID: String = "e70092e1-fff5-4c6e-9fd5-8d9d878eed0a"
  }
}
