/*
 * Requests an SSO token through a GraphQL mutation and returns it in an SsoTokenResult along with
 * a status. Any exception yields a result with a null token, after an error is logged and an
 * identity ErrorOccurred analytics event is sent. Nothing is thrown to the caller for ordinary
 * exceptions.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CodeStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenMutation

class SsoTokenCreator(private val client: GraphQLClient) {

    suspend fun createToken(): SsoTokenResult {
        try {
            val response = client.execute(CreateSsoTokenMutation())
            // Apollo's dataAssertNoErrors throws when the response has GraphQL errors or no data,
            // so those cases also end in the catch block.
            val data = response.dataAssertNoErrors
            return SsoTokenResult(data.createSSOToken, StatusConstants.OK)
        } catch (e: Exception) {
            Log.errorWithThrowable("nf_sso_CreateSSOTokenRequest",
                    e.getLocalizedMessage() ?: "",
                    e)

            // Network exceptions report NETWORK_ERROR; everything else reports SSO_TOKEN_FAILURE.
            // The chosen code's name and numeric value feed the analytics event.
            val status: Status = if (e is ApolloNetworkException) {
                CodeStatus(StatusCode.NETWORK_ERROR)
            } else {
                StatusConstants.SSO_TOKEN_FAILURE
            }

            val errorEvent = ErrorOccurred(
                ErrorType.identity,
                com.netflix.cl.model.game.mobile.Error(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    false,
                    null
                )
            )

            Logger.INSTANCE.logEvent(errorEvent)
            return SsoTokenResult(null, status)
        }
    }

    /**
     * token is non-null only on the success path, where status is always StatusConstants.OK.
     */
    data class SsoTokenResult(val token: String?, val status: Status) {

        override fun toString(): String = "Result(token=$token, status=$status)"
    }

    companion object
}
