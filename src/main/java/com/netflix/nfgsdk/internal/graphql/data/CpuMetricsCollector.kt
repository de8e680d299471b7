/*
 * The claim-guest mutation (ClaimPlayerTransfer) as the player transfer request sends it: the
 * guest's player id goes in, and claimPlayerTransfer comes back as one member of the
 * NGPPlayer_ClaimGuestOutcome union, told apart by __typename: the success with its token, or one
 * of the four errors with its message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ClaimPlayerTransferResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementReadReceipt
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.a.ReadReceiptInputAdapter

data class CpuMetricsCollector(val input: AchievementReadReceipt) : Mutation<CpuMetricsCollector.Data> {
    override fun document(): String = DOCUMENT

    override fun id(): String = name()

    override fun name(): String = "ClaimPlayerTransfer"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
        writer.name("input")
        writer.beginObject()
        ReadReceiptInputAdapter.toJson(writer, customScalarAdapters, input)
        writer.endObject()
    }

    override fun adapter(): Adapter<Data> = ClaimPlayerTransferResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MutationType.type).build()

    data class Data(val claimPlayerTransfer: ClaimPlayerTransfer?) : Mutation.Data

    /** Only the member whose type __typename names is filled. */
    data class ClaimPlayerTransfer(
        val __typename: String,
        val onAchievementEventEnd: OnClaimGuestSuccess?,
        val onApiStartMobile: OnClaimGuestError?,
        val onAchievementSelected: OnClaimGuestError?,
        val onAchievementNotificationSelected: OnClaimGuestError?,
        val onAchievementEventStart: OnClaimGuestError?,
    )

    /** The member's token after the guest's progress moved to it. */
    data class OnClaimGuestSuccess(val token: String?)

    /** The server's message for a claim that failed. */
    data class OnClaimGuestError(val message: String?)

    companion object {
        const val DOCUMENT: String =
            "mutation ClaimPlayerTransfer(\$input: NGPPlayer_ClaimGuestInput!) { claimPlayerTransfer(input: \$input) { __typename " +
                "... on NGPPlayer_ClaimGuestSuccess { token } " +
                "... on NGPPlayer_GuestPlayerNotFound { message } " +
                "... on NGPPlayer_GuestPlayerIsRegisteredMember { message } " +
                "... on NGPPlayer_CurrentPlayerIsAGuestError { message } " +
                "... on NGPPlayer_ClaimGuestError { message } } }"
    }
}
