/*
 * Defines the GraphQL mutation that removes a player block, following the Apollo Kotlin Mutation
 * contract. The client reads id(), name() and document() to identify and send the operation, and
 * calls serializeVariables to write the single input variable. It then decodes the reply through
 * adapter() into Data, whose RemovePlayerBlock holds the returned __typename plus one nullable
 * branch per result type. rootField() describes the same selection set for Apollo's cache
 * handling, and each instance holds nothing but its input.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemovePlayerBlockResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemovePlayerBlockVariables
import com.netflix.nfgsdk.internal.graphql.data.selections.RemovePlayerBlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPlayerRowPresented as RemovePlayerBlockInput
import java.io.IOException

data class RemovePlayerBlockMutation(
    val input: RemovePlayerBlockInput
) : Mutation<RemovePlayerBlockMutation.Data> {
    /**
     * Fixed identifier for this exact operation text, which Apollo can send instead of the full
     * document; edits to OPERATION_DOCUMENT and this id belong together.
     */
    override fun id(): String = "57daddb0-abe2-422d-8934-be535b09360a"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpPlayerPrivacyRemoveBlock"

    /**
     * Delegates to the generated variables adapter, which writes input; withDefaultValues is not
     * passed on, so the output is the same for either value.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = RemovePlayerBlockVariables.write(writer, this, customScalarAdapters)

    /**
     * obj() wraps the generated object adapter so it reads and writes a non-null Data object from
     * the response JSON.
     */
    override fun adapter(): Adapter<Data> = RemovePlayerBlockResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type()
    ).selections(
        selections = RemovePlayerBlockSelections.selections()
    ).build()

    override fun toString(): String = "NgpPlayerPrivacyRemoveBlockMutation(input=$input)"

    companion object {
        /**
         * A getter, so the string is rebuilt on every access; ${'$'} emits a literal dollar sign,
         * giving the GraphQL variable $input rather than a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String
            get() = ("mutation NgpPlayerPrivacyRemoveBlock(" +
                "${'$'}input: NGPPlayerPrivacy_RemovePlayerBlockInput!" +
                ") { ngpPlayerPrivacy_removePlayerBlock(input: ${'$'}input) { __typename " +
                "... on NGPPlayerPrivacy_RemovePlayerBlockSuccess { unblockedId } " +
                "... on NGPPlayerPrivacy_PlayerBlockNotFoundError { description } } }")
    }

    data class Data(
        val removePlayerBlock: RemovePlayerBlock
    ) : Mutation.Data {
        override fun toString(): String = "Data(ngpPlayerPrivacy_removePlayerBlock=$removePlayerBlock)"
    }

    /**
     * __typename names the concrete result type; the query selects unblockedId only on the success
     * type and description only on the not-found error, so only the branch matching __typename is
     * expected to carry data.
     */
    data class RemovePlayerBlock(
        val __typename: String,
        val onRemovePlayerBlockSuccess: OnRemovePlayerBlockSuccess?,
        val onPlayerBlockNotFoundError: OnPlayerBlockNotFoundError?
    ) {
        /**
         * Labels use the schema's field and fragment names rather than the Kotlin property names,
         * so log output lines up with the query text.
         */
        override fun toString(): String =
            "NgpPlayerPrivacy_removePlayerBlock(__typename=" + __typename +
                ", onNGPPlayerPrivacy_RemovePlayerBlockSuccess=" + onRemovePlayerBlockSuccess +
                ", onNGPPlayerPrivacy_PlayerBlockNotFoundError=" + onPlayerBlockNotFoundError + ")"
    }

    data class OnRemovePlayerBlockSuccess(
        val unblockedId: String?
    ) {
        override fun toString(): String = "OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(unblockedId=$unblockedId)"
    }

    data class OnPlayerBlockNotFoundError(
        val description: String?
    ) {
        override fun toString(): String = "OnNGPPlayerPrivacy_PlayerBlockNotFoundError(description=$description)"
    }
}
