/*
 * Sends the auth code mutation through the GraphQL client and wraps the result in a NetflixResult,
 * reporting every failure to the access metrics before returning.
 */
package com.netflix.nfgsdk.internal.auth

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessMetrics
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AuthCodeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.Action

class AuthCodeFetcher(
    private val service: GraphQLClient,
    private val metrics: AccessMetrics
) {
    /**
     * This is public and mutable, so each fetch sends whatever mutation is assigned when it is
     * called.
     */
    var mutation = AuthCodeMutation()

    suspend fun fetchAuthCode(): NetflixResult<String> {
        // This stays -1 unless the catch sees a network exception.
        var errorCode = -1
        try {
            val response = service.mutate(mutation)
            // Apollo raises GraphQL errors here as an exception, which the catch handles.
            val data = response.dataAssertNoErrors
            if (data.result.action == Action.type.name) {
                return data.result.success?.authorizationCode?.let {
                    NetflixResult.withData(it)
                } ?: run {
                    metrics.reportFailure(-1, null)
                    NetflixResult.withError(-1, "Null authorization code")
                }
            }

            // A response with a different action and no error message yields "Invalid response".
            val error = data.result.error?.message ?: "Invalid response"

            metrics.reportFailure(-1, null)
            return NetflixResult.withError(-1, error)
        } catch (e: Exception) {
            // Network failures are reported with their own error code
            if (e is ApolloNetworkException) {
                errorCode = -7
            }
            // Only the exception path sends a stack trace with its report.
            metrics.reportFailure(errorCode, e.stackTraceToString())

            return NetflixResult.withError(
                errorCode,
                e.message
            )
        }
    }

    companion object
}
