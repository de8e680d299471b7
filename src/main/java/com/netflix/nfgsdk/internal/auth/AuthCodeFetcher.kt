/*
 * Sends the auth code mutation through the GraphQL client and wraps the result in a NetflixResult,
 * reporting every failure to the listener before returning.
 */
package com.netflix.nfgsdk.internal.auth

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.access.AuthCodeListener
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.VendPlayerAuthorizationCodeMutation
import kotlin.coroutines.cancellation.CancellationException

class AuthCodeFetcher(
    private val graphQLClient: GraphQLClient,
    private val listener: AuthCodeListener
) {
    /**
     * This is public and mutable, so each fetch sends whatever mutation is assigned when it is
     * called.
     */
    var mutation = VendPlayerAuthorizationCodeMutation()

    suspend fun fetch(): NetflixResult<String> {
        // This stays -1 unless the catch sees a network exception.
        var errorCode = -1
        try {
            val response = graphQLClient.mutate(mutation)
            // Apollo raises GraphQL errors here as an exception, which the catch handles.
            val data = response.dataAssertNoErrors.ngpVendPlayerAuthorizationCode
            data.onNGPVendPlayerAuthorizationCodeSuccess?.let {
                return NetflixResult.withData(it.code)
            }

            // A response without the success branch and no error description yields "Invalid response".
            val error = data.onNGPVendPlayerAuthorizationCodeError?.description ?: "Invalid response"

            listener.onError(-1, null)
            return NetflixResult.withError(-1, error)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Network failures are reported with their own error code
            if (e is ApolloNetworkException) {
                errorCode = ErrorCodes.Common.NETWORK
            }
            // Only the exception path sends a stack trace with its report.
            listener.onError(errorCode, e.stackTraceToString())

            return NetflixResult.withError(
                errorCode,
                e.message
            )
        }
    }

    companion object
}
