/*
 * Runs one auto-login token mutation for a fixed scope and folds its outcome into a TokenResult
 * that pairs a RequestStatus with the token. The mutation is built once at construction, and each
 * call to createAutoLoginTokenRequest executes it through the user agent's GraphQL client. A
 * non-blank token gives Ok. A blank token gives Unknown, and an ApolloException is mapped to a
 * failure status with a null token instead of being rethrown.
 */
package com.netflix.nfgsdk.internal.request.token

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.netflix.nfgsdk.internal.request.RequestStatus

/**
 * Requests an auto-login token for the given scope from the GraphQL backend.
 *
 */
class CreateAutoLoginTokenRequest(
    private val userAgent: UserAgent,
    tokenScope: TokenScope,
) {
    private val mutation = CreateAutoLoginTokenMutation(tokenScope)

    data class TokenResult(val status: RequestStatus, val token: String?) {
        override fun toString(): String = "Result(status=$status, token=$token)"
    }

    suspend fun createAutoLoginTokenRequest(): TokenResult {
        // Declared outside the try so the catch block can still read the response's errors when
        // execute returned but reading dataAssertNoErrors threw.
        var apolloResponse: ApolloResponse<*>? = null
        try {
            apolloResponse = userAgent.graphQLClient().execute(mutation)

            return (apolloResponse.dataAssertNoErrors as CreateAutoLoginTokenMutation.Data).createAutoLoginToken.let {
                if (it.isNotBlank()) {
                    return@let TokenResult(RequestStatus.Ok, it)
                } else {
                    // A blank token counts as no token and yields Unknown with a null token.
                    return TokenResult(RequestStatus.Unknown, null)
                }
            } ?: TokenResult(RequestStatus.Unknown, null)
        } catch (e: ApolloException) {
            Log.e(
                TAG,
                "ApolloException ${e.localizedMessage}"
            )
            // Fallback when the exception is neither a network failure nor tied to response errors
            // whose errorType extension is UNAVAILABLE.
            var error = RequestStatus.ServerInternalError
            if (e is ApolloNetworkException) {
                error = RequestStatus.NetworkError // e.g. error in network connectivity
            } else {
                val errors = apolloResponse?.errors
                if (!errors.isNullOrEmpty()) {
                    if (errors.any { error ->
                            error.extensions?.get("errorType") == "UNAVAILABLE"
                        }
                    ) {
                        error = RequestStatus.ServerUnavailableError
                    }
                }
            }
            return TokenResult(error, null)
        }
    }

    companion object {
        private const val TAG = "nf_CreateAutoLoginTokenRequest"
    }
}
