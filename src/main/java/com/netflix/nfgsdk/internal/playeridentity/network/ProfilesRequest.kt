/*
 * Fetches profiles for a list of ids through the GraphQL client held by UserAgent and turns each
 * returned entry into a per-id ProfileResult. The query is built once, at construction, from the
 * ids with duplicates removed. fetchProfiles sends it, reads each returned entry by its __typename
 * and fills a map keyed by profileId. Any ApolloException, including the one dataAssertNoErrors
 * raises when the response carries GraphQL errors, goes to errorResult together with the response,
 * if one arrived.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.ProfileResultFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetProfilesQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransfer
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccess
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError

/**
 * Network request fetching the profiles for a list of ids.
 *
 * @param userAgent Used to make the query.
 * @param ids to be retrieved.
 */
class ProfilesRequest(
    private val userAgent: UserAgent,
    ids: List<String>
) {
    /**
     * distinct keeps the first occurrence of each id, so ["a","b","a"] sends ["a","b"]; being an
     * internal var, the query can be replaced before fetchProfiles runs.
     */
    internal var query: GetProfilesQuery = GetProfilesQuery(ids.distinct())

    /**
     * Make a network request querying for the profiles of the given ids.
     *
     * @return Result object including information such as the success and failure details.
     */
    suspend fun fetchProfiles(): NetflixResult<Map<String, ProfileResult>> {
        // Declared outside the try so the catch can pass errorResult whatever response arrived; it
        // stays null when query itself throws.
        var receivedResponse: ApolloResponse<GetProfilesQuery.Data>? = null
        return try {
            receivedResponse = userAgent.getGraphQLClient().query(query)
            // dataAssertNoErrors throws an ApolloException when the response has errors, while a
            // null profiles list returns code -1 without reaching the catch.
            val profiles = receivedResponse.dataAssertNoErrors.profiles
                ?: return NetflixResult.withError(-1, "Empty response from server")
            val profileMap = mutableMapOf<String, ProfileResult>()
            // A repeated profileId overwrites the earlier entry, and ids the server leaves out get
            // no key in the map at all.
            profiles.forEach {
                when (it.__typename) {
                    PlayerAccessGuestTransfer.type.name -> {
                        // The !! throws NullPointerException rather than ApolloException if
                        // onProfile is missing, so that failure is not turned into a result by the
                        // catch below.
                        val profile = it.onProfile!!
                        val profileName = profile.profileData?.details?.name
                        (profileName ?: run {
                            // A profile with no name maps to error -2003 instead of a Profile, and
                            // return@forEach skips only this entry.
                            profileMap[profile.profileId] = ProfileResultFactory.error(ErrorCodes.Profiles.PROFILE_UNAVAILABLE)
                            return@forEach
                        }).let { name: String ->
                            profileMap[profile.profileId] = ProfileResultFactory.success(Profile(profile.profileId, name))
                        }
                    }
                    SavePlayerHandleError.type.name -> {
                        val profile = it.errorData!!
                        profileMap[profile.profileId] = ProfileResultFactory.error(ErrorCodes.Profiles.PROFILE_NOT_FOUND)
                    }
                    RequestPlayerAccess.type.name -> {
                        val profile = it.accessData!!
                        profileMap[profile.profileId] = ProfileResultFactory.error(ErrorCodes.Profiles.PROFILE_UNAVAILABLE)
                    }
                    else -> Log.w(TAG, "Unknown type ${it.__typename} returned")
                }
            }
            // Entries of unknown type are only logged, so the map can hold fewer keys than there
            // were ids.
            NetflixResult.withData(profileMap)
        } catch (networkException: ApolloException) {
            errorResult(networkException, receivedResponse)
        }
    }

    internal fun errorResult(
        networkException: ApolloException,
        receivedResponse: ApolloResponse<GetProfilesQuery.Data>?,
    ): NetflixResult<Map<String, ProfileResult>> {
        // Defaults to code -7 with the exception's message; if a response was received and has
        // errors, the first error's message replaces it, and the code becomes -2001 only when that
        // error's extensions give reason INPUT_EXCEEDED_SIZE_LIMIT, so a first error with any
        // other reason yields -7 with the server message.
        var errorMessage = networkException.localizedMessage
        var statusCode = ErrorCodes.Common.NETWORK
        receivedResponse?.let {
            if (!it.errors.isNullOrEmpty()) {
                it.errors?.get(0)?.extensions?.let { extension ->
                    if (extension["reason"] == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        statusCode = ErrorCodes.Profiles.PROFILE_REQUEST_LIMIT_EXCEEDED
                    }
                }
                errorMessage = it.errors?.get(0)?.message
            }
        }
        return NetflixResult.withError(statusCode, errorMessage)
    }

    companion object {
        private val TAG = "nf_PublicUsersRequest"
    }
}
