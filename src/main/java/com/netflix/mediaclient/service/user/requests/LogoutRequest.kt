/*
 * Sends the logout mutation on the IO dispatcher and turns the outcome into a Status. logout
 * drives the flow: a parsed reply goes to handleResponse, which picks a status by the result's
 * __typename, while any thrown error but cancellation is mapped to a status code and passed to
 * reportFailure.
 * Failures are recorded by logError as identity-type ErrorOccurred events tagged with the current
 * game session id and SDK type.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LogoutMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeEnd
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

class LogoutRequest(private val graphQlClient: GraphQLClient) {

    companion object {
        private const val TAG = "nf_service_user_logoutrequest"
    }

    /**
     * One mutation instance is built per request object and reused by every logout call.
     */
    private val mutation =
        LogoutMutation()

    suspend fun logout(): Status =
        withContext(Dispatchers.IO) {
            try {
                val apolloResponse =
                    this@LogoutRequest.graphQlClient.mutate(this@LogoutRequest.mutation, isLogout = true)

                // dataAssertNoErrors throws when the reply carries GraphQL errors or no data, so
                // those cases end in the catch block rather than in handleResponse.
                return@withContext this@LogoutRequest.handleResponse(
                    apolloResponse.dataAssertNoErrors.logout
                )
            } catch (e: CancellationException) {
                throw e
            } catch (throwable: Throwable) {
                Log.error(TAG, "ApolloException ${throwable.localizedMessage}")

                // Network failures map to NET_GENERAL_NETWORK_ERROR; any other throwable, GraphQL
                // errors included, maps to MSL_LOGOUT_FAILED.
                val statusCode =
                    (throwable as? ApolloNetworkException)?.let {
                        StatusCode.NET_GENERAL_NETWORK_ERROR
                    } ?: StatusCode.MSL_LOGOUT_FAILED

                return@withContext this@LogoutRequest.reportFailure(NetflixStatus(statusCode))
            }
        }

    /**
     * Hands the same status back after logging it, so callers can return it in one step.
     */
    fun reportFailure(status: Status): Status {
        this.logError(status)
        return status
    }

    /**
     * Error details hold the code's numeric value as text and the enum name, with the remaining
     * fields left null.
     */
    private fun logError(status: Status) {
        val statusCode = "${status.statusCode.value}"
        val details =
            ErrorDetails(
                statusCode,
                status.statusCode.name,
                null,
                null,
                null
            )
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                details,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    private fun handleResponse(logout: LogoutMutation.Logout?): Status =
        when (logout?.__typename) {
            // This typename is the branch treated as a successful logout, with its message read
            // from onLogoutSuccess.
            GetPlayerAuthCodeError.type.name -> {
                Log.info(
                    TAG,
                    "Logout successful with message: ${logout?.onLogoutSuccess?.message}"
                )
                CommonStatus.OK
            }

            GetPlayerAuthCodeEnd.type.name -> {
                Log.errorFormat(
                    TAG,
                    "Logout failed: %s",
                    logout?.onLogoutError?.message
                )
                // Only this failure branch emits an error event; the unknown-type branch logs
                // locally and nothing more.
                CommonStatus.GENERIC_FAILURE
                    .also { this@LogoutRequest.logError(it) }
            }

            else -> {
                Log.error(
                    TAG,
                    "Login failed: unknown return type: ${logout?.__typename}"
                )
                CommonStatus.GENERIC_FAILURE
            }
        } ?: CommonStatus.INTERNAL_ERROR
}
