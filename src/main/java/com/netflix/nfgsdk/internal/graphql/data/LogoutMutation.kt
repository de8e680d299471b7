package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LogoutMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LogoutSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Logout operation with no variables. The adapter and the selections must match the fields named
 * in document(), since responses are read through them.
 */
class LogoutMutation : Mutation<LogoutMutation.Data> {
    /**
     * ngpLogout is nullable, so a response where the field comes back null still parses.
     */
    data class Data(
        val logout: Logout?
    ) : Mutation.Data

    data class OnLogoutSuccess(
        val __typename: String,
        val message: String?
    )

    data class OnLogoutError(
        val __typename: String,
        val message: String?
    )

    /**
     * The document selects each inline fragment only on its own type, so one response fills at
     * most one of onLogoutSuccess and onLogoutError. Both stay null when __typename names neither type.
     */
    data class Logout(
        val __typename: String,
        val onLogoutSuccess: OnLogoutSuccess?,
        val onLogoutError: OnLogoutError?
    )

    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Identifies the exact operation text. It has to be regenerated whenever document() changes,
     * or the two no longer describe the same operation.
     */
    override fun id(): String = "f23243d79a8444fc06071c549a0c0875f9baf819c7bac99d95944bc6c820b7dd"

    override fun document(): String = "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"

    override fun name(): String = "NgpLogout"

    /**
     * Left empty because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    override fun adapter(): Adapter<Data> = LogoutMutationAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(LogoutSelections.root()).build()
}
