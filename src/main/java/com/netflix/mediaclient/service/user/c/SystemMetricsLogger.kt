/*
 * Renews an SSO token through a GraphQL mutation and reduces the outcome to a Result that holds
 * either the new token or a Status. renewToken runs the mutation on the IO dispatcher and hands
 * the response data to fromMetric, which picks a branch by typename. Thrown exceptions go to
 * failure, which chooses a status and passes it to fromStatus. Only that exception path logs an
 * ErrorOccurred event.
 */
package com.netflix.mediaclient.service.user.c

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CodeStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation as RenewSsoTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.RenewSsoTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEventHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SystemMetricsLogger(private val graphQlClient: GraphQLClient, private val token: String) {

    /**
     * token is set only on success; statusCode carries the outcome in every case.
     */
    data class Result(val token: String?, val statusCode: Status)

    suspend fun renewToken() = withContext(Dispatchers.IO) {
        try {
            val response = graphQlClient.mutate(RenewSsoTokenMutation(token))
            fromMetric(response.data)
        } catch (e: Exception) {
            failure(e)
        }
    }

    private fun failure(e: Exception): Result {
        Log.error("nf_sso_RenewSSOTokenRequest", e.localizedMessage ?: "", e)
        // Network failures get NETWORK_ERROR. Any other exception leaves status null, which
        // fromStatus turns into CommonStatus.FAILURE.
        val status = if (e is ApolloNetworkException) {
            CodeStatus(StatusCode.NETWORK_ERROR)
        } else {
            null
        }
        return fromStatus(status)
    }

    private fun fromMetric(metric: RenewSsoTokenMutation.Data?): Result {
        val typename = metric?.renewSsoToken()?.typename()

        // A typename equal to SocialEventHandler.type.name is treated as the success branch.
        if (typename == SocialEventHandler.type.name) {
            val token = metric?.renewSsoToken()?.success()?.token()

            // If the success payload lacks a token, this throws IllegalStateException. The call
            // runs inside renewToken's try, so the exception reaches failure and yields a generic
            // FAILURE.
            checkNotNull(token)
            Log.debug("nf_sso_RenewSSOTokenRequest", "SSO token renewed")
            return Result(token = token, CommonStatus.SUCCESS)
        }

        if (typename == RenewSsoTokenFailure.type.name) {
            val reason = metric?.renewSsoToken()?.failure()?.reason()?.rawValue()

            // A missing reason is passed as an empty string, and
            // CompositeMetricsCollector.statusForReason chooses the Status.
            val errorMsg = CompositeMetricsCollector.statusForReason(reason ?: "")

            Log.debug("nf_sso_RenewSSOTokenRequest", "Failure stats=$errorMsg")
            return Result(token = null, errorMsg)
        }

        // Null data or an unrecognised typename ends here with a generic failure and no error
        // event.
        Log.warn("nf_sso_RenewSSOTokenRequest", "Failure $metric, missing reason!")
        return Result(token = null, CommonStatus.FAILURE)
    }

    private fun fromStatus(status: Status?): Result {
        val error = status ?: CommonStatus.FAILURE
        // A status of RENEW_SSO_TOKEN_ACTIVE is returned without logging an error event.
        if (error.getStatusCode() != StatusCode.RENEW_SSO_TOKEN_ACTIVE) {
            Logger.logEvent(ErrorOccurred(ErrorType.identity, Error(error.getStatusCode().name, error.getStatusCode().getValue().toString(), false, null)))
        }
        return Result(token = null, error)
    }

    companion object
}
