/*
 * Describes the accept-invitation friendship mutation for the Apollo client and carries one input
 * object. The client takes the selection tree from rootField, calls serializeVariables to write
 * the input under the key "input", and parses the reply with the adapter from adapter(). The
 * operation is identified by id() and name(). Calling document() throws IllegalStateException, so
 * no query text can be read from this class. Equality and hashing use only input, so two instances
 * with equal inputs are interchangeable as map keys.
 */
package app.graphql

import app.graphql.adapters.InputAdapter
import app.graphql.ngp.AcceptInvitationSelections
import app.graphql.responses.AcceptInvitationDataAdapter
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.NgpFriendshipInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpFriendshipAcceptInvitationMutation(
  @JvmField val input: NgpFriendshipInput,
) : Mutation<Mutation.Data> {
    override fun adapter(): Adapter<Mutation.Data> =
            AcceptInvitationDataAdapter.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder("data", AcceptInvitationRoot.type()).selections(AcceptInvitationSelections.root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Only the key is written here, and the caller opens and closes the enclosing JSON object.
        writer.name("input")
        InputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun id(): String = "b763512c-957d-4b67-aecb-2c789e1a288c"

    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it".toString())

    override fun name(): String = "NgpFriendshipAcceptInvitation"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpFriendshipAcceptInvitationMutation) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "NgpFriendshipAcceptInvitationMutation(input=$input)"
    }

    companion object
}
