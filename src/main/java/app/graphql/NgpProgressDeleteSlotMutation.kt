/*
 * Describes the NgpProgressDeleteSlot mutation for the Apollo runtime, with a required slotName
 * and an optional snapShotId as variables. The variables are written in a fixed order, and the
 * root field uses the shared selection list. The matching adapter parses the response, and
 * document() always throws, so id() alone identifies the operation.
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
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.ngp.NgpProgressDeleteSlotSelections
import app.graphql.adapter.NgpProgressDeleteSlotMutationAdapter

data class NgpProgressDeleteSlotMutation (
  val slotName: String,
  val snapShotId: String?
) : Mutation<Mutation.Data> {
  override fun id(): String = "d85a1249-a188-45b2-a110-e0c1ae495731"

  override fun name(): String = "NgpProgressDeleteSlot"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = AcceptInvitationRoot.type()
  )
    .selections(NgpProgressDeleteSlotSelections.list)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("slotName")
    // StringAdapter is used here because slotName is non-null.
    StringAdapter.toJson(writer, customScalarAdapters, slotName)
    writer.name("snapShotId")
    // NullableStringAdapter writes null as a JSON null, so the snapShotId key is present even when
    // no snapshot id is given.
    NullableStringAdapter.toJson(writer, customScalarAdapters, snapShotId)
  }

  // The response adapter produces this operation's data object.
  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Mutation.Data> =
      NgpProgressDeleteSlotMutationAdapter.obj() as Adapter<Mutation.Data>

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
}
