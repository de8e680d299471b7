/*
 * Describes a remove-friend mutation for the Apollo client. It carries one input object and sends
 * it as the single variable "input" through that object's adapter. It identifies itself by a fixed
 * operation id, because document() throws. It parses the reply with a shared data adapter under a
 * root field built from prebuilt selections.
 */
package app.graphql

import app.graphql.ngp.RemoveFriendMutationSelections
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.RemoveFriendInput
import app.graphql.adapters.RemoveFriendInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.typeadapters.RemoveFriendMutationDataAdapter

class RemoveFriendMutation(val input: RemoveFriendInput) : Mutation<RemoveFriendMutationData> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RemoveFriendMutation && input == other.input
    }

    /**
     * Hashes only the input's player id, while equals compares whole inputs, so equal inputs still
     * hash alike but different inputs that share a player id collide.
     */
    override fun hashCode() = input.playerId.hashCode()

    override fun id(): String = OPERATION_ID

    /**
     * Any call throws IllegalStateException, so nothing may depend on the operation text.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        RemoveFriendInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<RemoveFriendMutationData> = RemoveFriendMutationDataAdapter.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", AcceptInvitationRoot.Companion.type)
            .selections(RemoveFriendMutationSelections.root)
            .build()
    }

    override fun toString(): String {
        return "NgpFriendshipRemoveFriendMutation(input=$input)"
    }

    companion object {
        const val OPERATION_ID = "7507e40f24036c189418ddadd71b09b77b02b8934b4f234174ef504304e88b82"
        const val OPERATION_NAME = "NgpFriendshipRemoveFriend"
    }
}
