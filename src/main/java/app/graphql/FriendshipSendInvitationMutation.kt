/*
 * Describes one Apollo mutation that sends a FriendshipSendInvitationInput. The client takes its
 * name and fixed id, builds the expected response tree from rootField, parses results with the
 * data adapter, and writes the input under the variable "input". Equality and hash depend on the
 * input alone, so two mutations with equal inputs count as the same operation.
 */
package app.graphql

import app.graphql.adapters.FriendshipSendInvitationInputAdapter
import app.graphql.data.FriendshipSendInvitationDataAdapter
import app.graphql.ngp.FriendshipSendInvitationSelections
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.FriendshipSendInvitationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class FriendshipSendInvitationMutation(
  val input: FriendshipSendInvitationInput
) : Mutation<FriendshipSendInvitationData> {
  override fun name(): String = "NgpFriendshipSendInvitation"

  /**
   * Every call throws, because no document text is stored here. The operation has to be sent by
   * the id below instead.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun id(): String = "9c88203f-55cb-4e20-9d9e-4ad5b3f4958f"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = AcceptInvitationRoot.type()
  ).selections(FriendshipSendInvitationSelections.root).build()

  override fun adapter(): Adapter<FriendshipSendInvitationData> =
      FriendshipSendInvitationDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variable name must be written before its value. Without it the JSON writer has no key
    // for the object the adapter emits next.
    writer.name("input")
    FriendshipSendInvitationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is FriendshipSendInvitationMutation &&
        this.input == other.input
  }

  override fun hashCode(): Int = this.input.hashCode()

  override fun toString(): String = "NgpFriendshipSendInvitationMutation(input=$input)"
}
