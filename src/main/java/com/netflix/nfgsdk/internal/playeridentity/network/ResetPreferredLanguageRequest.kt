/*
 * Sends a mutation that resets the current profile's preferred language and returns the new
 * language, or an error code and message, as a NetflixResult. With no current profile it returns
 * code -3 and never contacts the server. Otherwise the response's __typename picks the success or
 * error branch. A server error type, an unrecognised type and any non-network ApolloException all
 * map to -1, while ApolloNetworkException maps to -7.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ResetPreferredLanguageError
import com.netflix.nfgsdk.internal.graphql.data.type.ResetPreferredLanguageSuccess

/**
 * Resets the preferred language of the current profile.
 */
internal class ResetPreferredLanguageRequest(
    private val userAgent: UserAgent,
) {
    /**
     * Built once at construction and reused on every call; it takes no arguments because the
     * server resets the current profile.
     */
    @JvmField
    var mutation = ResetPreferredLanguageMutation()

    suspend fun resetPreferredLanguage(): NetflixResult<String> {
        return try {
            if (userAgent.currentProfile == null) {
                NetflixResult.withError(ErrorCodes.Common.PLAYER_NOT_SELECTED)
            } else {
                // dataAssertNoErrors throws ApolloException when the response carries GraphQL
                // errors, which sends control to the catch block below.
                val response = userAgent.graphQLClient().mutate(mutation).dataAssertNoErrors
                val result = response!!.resetPreferredLanguage
                val typename: String? = result?.__typename
                when (typename) {
                    ResetPreferredLanguageSuccess.type.name -> {
                        val success = result?.onResetPreferredLanguageSuccess!!
                        val language = success.language
                        NetflixResult.withData(language)
                    }
                    ResetPreferredLanguageError.type.name -> {
                        // The message may be null; the result still carries code -1.
                        val errorMessage: String? = result?.onResetPreferredLanguageError?.message
                        NetflixResult.withError(-1, errorMessage)
                    }
                    else -> {
                        Log.w(
                            TAG, "Unknown type ${result?.__typename} returned",
                        )
                        NetflixResult.withError(
                            -1, "Couldn't parse response from server"
                        )
                    }
                }
            }
        } catch (e: ApolloException) {
            // Only the exception class sets the code; e.localizedMessage becomes the error message
            // whatever it holds.
            val code = if (e is ApolloNetworkException) {
                ErrorCodes.Common.NETWORK
            } else {
                -1
            }
            Log.e(TAG, e, "Failed to reset language preference")
            NetflixResult.withError(code, e.localizedMessage)
        }
    }

    companion object {
        private const val TAG = "nf_SetPreferredLanguageRequest"
    }
}
