/*
 * Claims a player transfer with a mutation built from the receipt id and maps the reply to a
 * NetflixResult holding either a token or an error code. execute sends the mutation, lets
 * testConfigurationFailure override the outcome, then picks a result by the reply's __typename.
 * Failures built here go through reportFailure, which logs them with the transfer type; results
 * from thrown Apollo exceptions skip that logging.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.GuestModeTelemetry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementEventEnd
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementEventStart
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationSelected
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementReadReceipt
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementSelected
import com.netflix.nfgsdk.internal.graphql.data.type.ApiStartMobile

class PlayerTransferRequest(
    private val context: Context,
    private val graphQlClient: GraphQLClient,
    private val receiptId: String,
    private val transferType: TransferType
) {

    suspend fun execute(): NetflixResult<String> {
        return try {
            val mutation = CpuMetricsCollector(AchievementReadReceipt(receiptId))
            val response = graphQlClient.mutate(mutation)
            val transfer = response.dataAssertNoErrors.claimPlayerTransfer

            // Test configuration can force a failure regardless of the server response
            testConfigurationFailure()?.let { return it }

            // The test override runs only after the request returns, so a forced failure still
            // makes a real call and never applies if the call throws. With no override, a null
            // claim gives code -1.
            if (transfer == null) {
                return reportFailure("Empty response from server", -1)
            }

            // Only AchievementEventEnd yields success, and its token may be null. Error typenames
            // use the server message when present, else a fixed name, e.g. a null message on
            // AchievementNotificationSelected gives -5102 with
            // PLAYER_TRANSFER_MEMBER_INFO_MISSING.
            when (transfer.__typename) {
                AchievementEventEnd.type.name ->
                    NetflixResult.Companion.withData(transfer.onAchievementEventEnd?.token)

                ApiStartMobile.type.name ->
                    reportFailure(
                        transfer.onApiStartMobile?.message ?: "PLAYER_TRANSFER_GUEST_INFO_MISSING",
                        -5101
                    )

                AchievementSelected.type.name ->
                    reportFailure(
                        transfer.onAchievementSelected?.message ?: "PLAYER_TRANSFER_GUEST_INFO_MISSING",
                        -5101
                    )

                AchievementNotificationSelected.type.name ->
                    reportFailure(
                        transfer.onAchievementNotificationSelected?.message ?: "PLAYER_TRANSFER_MEMBER_INFO_MISSING",
                        -5102
                    )

                AchievementEventStart.type.name ->
                    reportFailure(
                        transfer.onAchievementEventStart?.message ?: "PLAYER_TRANSFER_CLAIM_ERROR",
                        -5103
                    )

                else -> reportFailure("unknown error response from server", -5103)
            }
        } catch (e: ApolloException) {
            // Network failures give -7 and other Apollo failures -1. Exceptions that are not
            // ApolloException propagate to the caller.
            val errCode = if (e is ApolloNetworkException) -7 else -1
            NetflixResult.Companion.withError(errCode, e.localizedMessage)
        }
    }

    /**
     * Flags are checked in a fixed order and the first match wins when several are set; null means
     * no override. Guest info missing and unavailable both map to -5101.
     */
    private fun testConfigurationFailure(): NetflixResult<String>? =
        if (GuestModeTelemetry.shouldFailTransferCall(context)) {
            reportFailure("Transfer call failed due to test configuration", -1)
        } else if (GuestModeTelemetry.shouldFailTransferCallGuestNotFound(context)) {
            reportFailure("PLAYER_TRANSFER_GUEST_INFO_MISSING", -5101)
        } else if (GuestModeTelemetry.shouldFailTransferCallGuestIsRegistered(context)) {
            reportFailure("PLAYER_TRANSFER_GUEST_INFO_MISSING", -5101)
        } else if (GuestModeTelemetry.shouldFailTransferCallCurrentPlayerIsGuest(context)) {
            reportFailure("PLAYER_TRANSFER_MEMBER_INFO_MISSING", -5102)
        } else if (GuestModeTelemetry.shouldFailTransferCallServerClaimError(context)) {
            reportFailure("PLAYER_TRANSFER_CLAIM_ERROR", -5103)
        } else {
            null
        }

    /**
     * The error is logged with this request's transfer type before it is wrapped.
     */
    private fun reportFailure(errMsg: String, errorCode: Int): NetflixResult<String> {
        GuestModeTelemetry.logTransferError(transferType, errorCode, errMsg)
        return NetflixResult.Companion.withError(errorCode, errMsg)
    }
}
