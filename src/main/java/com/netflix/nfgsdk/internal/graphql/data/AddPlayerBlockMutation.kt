/*
 * Defines the GraphQL mutation that blocks another player, following the Apollo Mutation contract.
 * id(), name() and document() identify the operation, serializeVariables writes the single input
 * object, and adapter() turns the reply into Data. The reply's __typename picks one of four
 * outcomes: success with blockedId, or a self-block, duplicate-block or target-not-found error,
 * each carrying a description. AddPlayerBlock holds one nullable property per outcome, and
 * rootField() exposes the same selections for cache handling.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AddPlayerBlockResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AddPlayerBlockVariables
import com.netflix.nfgsdk.internal.graphql.data.selections.AddPlayerBlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected as AddPlayerBlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import java.io.IOException

data class AddPlayerBlockMutation(
    val input: AddPlayerBlockInput
) : Mutation<AddPlayerBlockMutation.Data> {
    /**
     * Fixed identifier for this exact operation text; change it together with OPERATION_DOCUMENT.
     */
    override fun id(): String = "3f189ecc-5b41-4622-8394-08f8c12f4fa3"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpPlayerPrivacyAddBlock"

    /**
     * Writes input through the generated variables adapter; withDefaultValues is not forwarded.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = AddPlayerBlockVariables.write(writer, this, customScalarAdapters)

    /**
     * obj() adapts the generated object adapter to read and write a non-null Data from the
     * response JSON.
     */
    override fun adapter(): Adapter<Data> = AddPlayerBlockResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type()
    ).selections(
        selections = AddPlayerBlockSelections.selections
    ).build()

    override fun toString(): String = "NgpPlayerPrivacyAddBlockMutation(input=$input)"

    companion object {
        /**
         * Rebuilt on each access; keep it in step with AddPlayerBlockSelections and
         * AddPlayerBlockResponseAdapter, which describe and decode the same fragments, and note
         * that ${'$'} yields the literal $input.
         */
        val OPERATION_DOCUMENT: String
            get() = ("mutation NgpPlayerPrivacyAddBlock(" +
                "${'$'}input: NGPPlayerPrivacy_AddPlayerBlockInput!" +
                ") { ngpPlayerPrivacy_addPlayerBlock(input: ${'$'}input) { __typename ... on" +
                " NGPPlayerPrivacy_AddPlayerBlockSuccess { blockedId } ... on" +
                " NGPPlayerPrivacy_SelfPlayerBlockError { description } ... on" +
                " NGPPlayerPrivacy_DuplicatePlayerBlockError { description } ... on" +
                " NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError { description } } }")
    }

    data class Data(
        val addPlayerBlock: AddPlayerBlock
    ) : Mutation.Data {
        override fun toString(): String = "Data(ngpPlayerPrivacy_addPlayerBlock=$addPlayerBlock)"
    }

    /**
     * Example: a reply whose __typename is NGPPlayerPrivacy_DuplicatePlayerBlockError with a
     * description is expected to fill only onDuplicatePlayerBlockError, leaving the success,
     * self-block and not-found branches null.
     */
    data class AddPlayerBlock(
        val __typename: String,
        val onAddPlayerBlockSuccess: OnAddPlayerBlockSuccess?,
        val onSelfPlayerBlockError: OnSelfPlayerBlockError?,
        val onDuplicatePlayerBlockError: OnDuplicatePlayerBlockError?,
        val onPlayerToBeBlockedNotFoundError: OnPlayerToBeBlockedNotFoundError?
    ) {
        /**
         * Labels follow the schema's field and fragment names, not the Kotlin property names, so
         * logs read like the query text.
         */
        override fun toString(): String =
            "NgpPlayerPrivacy_addPlayerBlock(__typename=" + __typename +
                ", onNGPPlayerPrivacy_AddPlayerBlockSuccess=" + onAddPlayerBlockSuccess +
                ", onNGPPlayerPrivacy_SelfPlayerBlockError=" + onSelfPlayerBlockError +
                ", onNGPPlayerPrivacy_DuplicatePlayerBlockError=" + onDuplicatePlayerBlockError +
                ", onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError=" + onPlayerToBeBlockedNotFoundError + ")"
    }

    data class OnAddPlayerBlockSuccess(
        val blockedId: String?
    ) {
        override fun toString(): String = "OnNGPPlayerPrivacy_AddPlayerBlockSuccess(blockedId=$blockedId)"
    }

    /**
     * The three error types share one shape but stay separate, so the outcome is told apart by
     * which property is non-null rather than by parsing description.
     */
    data class OnSelfPlayerBlockError(
        val description: String?
    ) {
        override fun toString(): String = "OnNGPPlayerPrivacy_SelfPlayerBlockError(description=$description)"
    }

    data class OnDuplicatePlayerBlockError(
        val description: String?
    ) {
        override fun toString(): String = "OnNGPPlayerPrivacy_DuplicatePlayerBlockError(description=$description)"
    }

    data class OnPlayerToBeBlockedNotFoundError(
        val description: String?
    ) {
        override fun toString(): String = "OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError(description=$description)"
    }
}
