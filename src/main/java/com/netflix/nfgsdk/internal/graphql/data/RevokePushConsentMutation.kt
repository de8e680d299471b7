/*
 * Defines the GraphQL mutation that withdraws push-notification consent for one device token,
 * following the Apollo Mutation contract. Identity and document text go out with the request,
 * serializeVariables writes the token, and adapter() decodes the reply into Data, then
 * RevokePushConsent, then a list of Info flags. Only pushDeviceToken varies; everything else is
 * fixed in the document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RevokePushConsentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RevokePushConsentVariables
import com.netflix.nfgsdk.internal.graphql.data.selections.RevokePushConsentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import java.io.IOException

data class RevokePushConsentMutation(
    val pushDeviceToken: String
) : Mutation<RevokePushConsentMutation.Data> {
    override fun id(): String = "4bfa8dd0-684e-472e-89ed-983cd5ea8713"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpRevokePushConsent"

    /**
     * Writes pushDeviceToken through the generated variables adapter; withDefaultValues is ignored
     * here.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = RevokePushConsentVariables.write(writer, this, customScalarAdapters)

    override fun adapter(): Adapter<Data> = RevokePushConsentResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type()
    ).selections(
        selections = RevokePushConsentSelections.selections()
    ).build()

    /**
     * Prints the raw token, so any log of this object contains it.
     */
    override fun toString(): String = "NgpRevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"

    companion object {
        /**
         * osType is fixed to ANDROID in the text, so the token is the only variable; ${'$'} keeps
         * $pushDeviceToken literal instead of a Kotlin template.
         */
        val OPERATION_DOCUMENT: String
            get() = ("mutation NgpRevokePushConsent(" +
                "${'$'}pushDeviceToken: String!" +
                ") { revokePushConsent(revoke: { token: ${'$'}pushDeviceToken osType: ANDROID }" +
                " ) { infos { success } } }")
    }

    data class Data(
        val revokePushConsent: RevokePushConsent
    ) : Mutation.Data

    /**
     * The list, its entries and each success flag may all be null, so a caller reading the outcome
     * has to treat null apart from false.
     */
    data class RevokePushConsent(
        val infos: List<Info?>?
    )

    data class Info(
        val success: Boolean?
    )
}
