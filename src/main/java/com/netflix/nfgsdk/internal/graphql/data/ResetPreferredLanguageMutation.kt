/*
 * Describes an argument-free GraphQL mutation for the Apollo Kotlin runtime that resets the
 * player's preferred language. The runtime identifies the operation by document(), id() and
 * name(), writes no variables, and builds Data from the JSON reply through adapter(), with
 * rootField() supplying the selection tree. The union result splits into a success branch carrying
 * preferredLanguageForGame and an error branch carrying an optional description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ResetPreferredLanguageMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ResetPreferredLanguageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class ResetPreferredLanguageMutation(): Mutation<ResetPreferredLanguageMutation.Data> {
    override fun document(): String = DOCUMENT

    override fun id(): String = "0a0d2b7a-3b96-4a47-8135-1f1782496ad2"

    override fun name(): String = "ResetPreferredLanguage"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<Data> = ResetPreferredLanguageMutationResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
                        name = "data", type = MutationType.type
                )
                .selections(ResetPreferredLanguageSelections.resetPreferredLanguage())
                .build()
    }

    // The mutation has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * Every instance returns the class hash, which matches equals treating all instances as equal,
     * so instances can serve as interchangeable map or set keys.
     */
    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        /** GraphQL document sent for this mutation. */
        inline val DOCUMENT: String
            get() =
                    "mutation ResetPreferredLanguage { ngpPlayer_resetPreferredLanguage { __typename ... on NGPPlayer_ResetPreferredLanguageSuccess { preferredLanguageForGame } ... on NGPPlayer_ResetPreferredLanguageError { description } } }"
    }

    /**
     * Unlike the vend mutation, the top-level result is nullable here, so callers must handle a
     * null field before inspecting __typename or either branch.
     */
    data class Data(val resetPreferredLanguage: ResetPreferredLanguage?) : Mutation.Data

    data class ResetPreferredLanguage(
        val __typename: String,
        val onResetPreferredLanguageSuccess: OnResetPreferredLanguageSuccess?,
        val onResetPreferredLanguageError: OnResetPreferredLanguageError?
    )

    /** language is the server's preferredLanguageForGame after the reset. */
    data class OnResetPreferredLanguageSuccess(val language: String)

    /** message is the error's description. */
    data class OnResetPreferredLanguageError(val message: String?)
}
