/*
 * Saves a language tag for the current profile by sending the NoConnectionError mutation through
 * the UserAgent's GraphQL client, and returns either the stored value or an error code. The
 * mutation is built once, at construction. setLanguage first checks that a current profile exists,
 * then maps the __typename of the language field to data or to an error. Any ApolloException goes
 * to failureResult, which chooses the code from the exception type.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementShowNotification
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGet
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetEnd

/**
 * Sets the player's language preference.
 */
class SetLanguageRequest(
    private val userAgent: UserAgent,
    languageTag: String
) {

    internal var query: NoConnectionError = NoConnectionError(languageTag)

    /**
     * Makes a network request setting the player's language preference.
     *
     * @return Result object including information such as the success and failure details.
     */
    suspend fun setLanguage(): NetflixResult<String> {
        return try {
            // Without a current profile, no request is sent and code -3 is returned at once.
            if (userAgent.currentProfile == null) {
                return NetflixResult.withError(ErrorCodes.Common.PLAYER_NOT_SELECTED)
            }

            val response = userAgent.getGraphQLClient().mutate(query)
            // dataAssertNoErrors throws an ApolloException on GraphQL errors, which the catch
            // turns into code -1.
            val language = response.dataAssertNoErrors.language
            when (language?.__typename) {
                ExperimentationPlayerConfigGetEnd.type.name -> {
                    // The !! throws NullPointerException, which the ApolloException catch does not
                    // handle, if value is absent.
                    NetflixResult.withData(language?.value!!.value)
                }
                ExperimentationPlayerConfigGet.type.name -> {
                    val error = language?.error?.message
                    // Code -1 carries the server's message, which may be null.
                    NetflixResult.withError(-1, error)
                }
                AchievementShowNotification.type.name -> {
                    NetflixResult.withError(ErrorCodes.Profiles.PREFERRED_LANGUAGE_INVALID, language?.detail?.message)
                }
                else -> {
                    // A null language also lands here, because its __typename is then null.
                    Log.w(TAG, "Unknown type ${language?.__typename} returned")
                    NetflixResult.withError(-1, "Couldn't parse response from server")
                }
            }
        } catch (e: ApolloException) {
            failureResult(e)
        }
    }

    private fun failureResult(e: ApolloException): NetflixResult<String> {
        // Network failures map to -7 and all other Apollo failures to -1; both cases log the
        // exception and return its localized message.
        val statusCode = if (e is ApolloNetworkException) {
            ErrorCodes.Common.NETWORK
        } else {
            -1
        }

        Log.e(TAG, e, "Failed to save language preference")
        return NetflixResult.withError(statusCode, e.localizedMessage)
    }

    companion object {
        private val TAG = "nf_SetPreferredLanguageRequest"
    }
}
