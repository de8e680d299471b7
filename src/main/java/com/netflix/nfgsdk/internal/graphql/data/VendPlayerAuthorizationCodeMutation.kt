/*
 * Describes an argument-free GraphQL mutation for the Apollo Kotlin runtime that requests a player
 * authorization code. The runtime sends DOCUMENT under the operation's id and name, writes no
 * variables, and parses the reply through the response adapter into Data. The union result is
 * split into a success branch holding code and an error branch holding an optional description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.VendPlayerAuthorizationCodeMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.VendAuthorizationCodeSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel

class VendPlayerAuthorizationCodeMutation(): Mutation<VendPlayerAuthorizationCodeMutation.Data> {
    override fun document(): String = DOCUMENT

    override fun id(): String = "d2b7c9c6-68c2-4497-b368-0556ed8886b2"

    override fun name(): String = "NgpVendPlayerAuthorizationCode"

    /**
     * Writes nothing because DOCUMENT declares no variables; the parameters exist only because the
     * Mutation interface requires them.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<Data> = VendPlayerAuthorizationCodeMutationResponseAdapter.Data.obj()

    /**
     * Builds the root field named data and attaches the generated selection set, which describes
     * the fields chosen under it.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
                        name = "data", type = MaturityLevel.type
                )
                .selections(VendAuthorizationCodeSelections.selections).build()
    }

    // The mutation has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        /** GraphQL document sent for this mutation. */
        inline val DOCUMENT: String
            get() =
                    "mutation NgpVendPlayerAuthorizationCode { ngpVendPlayerAuthorizationCode { __typename ... on NGPVendPlayerAuthorizationCodeSuccess { code } ... on NGPVendPlayerAuthorizationCodeError { description } } }"
    }

    data class Data(val ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode) :
            Mutation.Data

    /**
     * __typename names the concrete type the server returned, and each nullable property mirrors
     * one "... on" branch of DOCUMENT, so a success reply is expected to fill only the success
     * property and an error reply only the error property.
     */
    data class NgpVendPlayerAuthorizationCode(
        val __typename: String,
        val onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess?,
        val onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError?
    )

    data class OnNGPVendPlayerAuthorizationCodeSuccess(val code: String)

    data class OnNGPVendPlayerAuthorizationCodeError(val description: String?)
}
