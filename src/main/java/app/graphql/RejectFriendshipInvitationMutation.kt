/*
 * Describes the mutation that rejects a friendship invitation, taking one input object. A GraphQL
 * client uses id() and name() to identify it, rootField() for the selection tree under a data
 * field typed by the invitation root, adapter() to turn the reply into Mutation.Data, and
 * serializeVariables() to send the input. Mutations with equal inputs are equal and hash alike.
 */
package app.graphql

import app.graphql.adapters.RejectFriendshipInvitationDataAdapter
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.RejectFriendshipInvitationInput
import app.graphql.ngp.RejectFriendshipInvitationSelections
import app.graphql.typeadapters.RejectFriendshipInvitationInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

class RejectFriendshipInvitationMutation(
 val input: RejectFriendshipInvitationInput,
) : Mutation<Mutation.Data> {
 override fun id(): String =
  "6c7b52f4-4194-4066-beb7-5d27bd7a2473"

 override fun name(): String =
  "NgpFriendshipRejectInvitation"

 override fun document(): String =
  error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

 override fun rootField(): CompiledField =
  CompiledField.Builder(
   name = "data",
   type = AcceptInvitationRoot.type
  ).selections(RejectFriendshipInvitationSelections.root).build()

 override fun adapter(): Adapter<Mutation.Data> = RejectFriendshipInvitationDataAdapter.obj()

 @Throws(IOException::class)
 override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  writer.name("input")
  // Serialises the whole input object under the single variable name input, through its type
  // adapter.
  RejectFriendshipInvitationInputAdapter.obj().toJson(writer, customScalarAdapters, value = input)
 }

 override fun hashCode(): Int =
  input.hashCode()

 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is RejectFriendshipInvitationMutation) return false
  if (input != other.input) return false

  return true
 }

 override fun toString(): String =
  "NgpFriendshipRejectInvitationMutation(input=$input)"
}
