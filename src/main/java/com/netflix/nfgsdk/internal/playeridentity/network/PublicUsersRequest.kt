/*
 * Fetches player identities for a list of ids through one GraphQL query and turns each typed entry
 * of the reply into a per-id result. The constructor drops duplicate ids and builds the query
 * once. fetchPlayerIdentities runs it through the user agent's GraphQL client and sorts entries by
 * type name into OK, NOT_FOUND or UNAVAILABLE results keyed by resource id. An ApolloException
 * becomes a request-level status and message instead.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.PublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PublicUser
import com.netflix.nfgsdk.internal.graphql.data.type.PublicUserNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.PublicUserUnavailable
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityImpl

internal class PublicUsersRequest(
    private val userAgent: UserAgent,
    ids: List<String>
) {
    companion object {
        private const val TAG = "nf_PublicUsersRequest"
    }
    /**
     * Duplicate ids are removed before the query is built, so each id is asked for once; for
     * example, [a, b, a] sends [a, b].
     */
    private val logger = PublicUsersQuery(ids.distinct())

    suspend fun fetchPlayerIdentities(): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
        // The response is declared outside the try so the catch block can read its errors; it
        // stays null when executing the query itself throws.
        var response: ApolloResponse<PublicUsersQuery.Data>? = null
        try {
            response = userAgent.graphQLClient().execute(logger)
            val rs = response.dataAssertNoErrors.types()
            // A null list gives ERROR_UNKNOWN with no map, while an empty list falls through and
            // gives OK with an empty map.
            if (rs == null) {
                return NetflixPlayerIdentity.GetPlayerIdentitiesResult(null, RequestStatus.ERROR_UNKNOWN, "Empty response from server")
            } else {
                // An entry that repeats a resource id overwrites the earlier one, and ids missing
                // from the reply get no entry.
                val result = mutableMapOf<String, NetflixPlayerIdentity.PlayerIdentityResult>()
                for (r in rs) {
                    if (r.typeName() == PublicUser.Companion.type().name) {
                        val pId = r.request()!!.alertRef()?.identity()?.handle()
                        // A PublicUser entry with no handle anywhere along the chain is reported
                        // as UNAVAILABLE, not OK.
                        if (pId != null) {
                            result[r.request()!!.resourceId()] = NetflixPlayerIdentity.PlayerIdentityResult(
                                PlayerIdentityStatus.OK,
                                PlayerIdentityImpl(r.request()!!.resourceId(), pId)
                            )
                        } else {
                            result[r.request()!!.resourceId()] = NetflixPlayerIdentity.PlayerIdentityResult(PlayerIdentityStatus.UNAVAILABLE, null)
                        }
                    } else if (r.typeName() == PublicUserNotFound.Companion.type().name) {
                        result[r.notFound()!!.resourceId()] = NetflixPlayerIdentity.PlayerIdentityResult(PlayerIdentityStatus.NOT_FOUND, null)
                    } else if (r.typeName() == PublicUserUnavailable.Companion.type().name) {
                        result[r.unavailable()!!.resourceId()] = NetflixPlayerIdentity.PlayerIdentityResult(
                            PlayerIdentityStatus.UNAVAILABLE, null)
                    } else {
                        // Entries of any other type are logged and left out of the map, and the
                        // request as a whole still reports OK.
                        Log.error(TAG, "Unknown type ${r.typeName()} returned")
                    }
                }
                return NetflixPlayerIdentity.GetPlayerIdentitiesResult(result, RequestStatus.OK, null)
            }
        } catch (e: ApolloException) {
            // Starts as a network error carrying the exception's message. If a response with
            // errors arrived, the first error's message replaces it, and its reason may raise the
            // status to ERROR_LIMIT_EXCEEDED.
            var requestStatus = RequestStatus.ERROR_NETWORK
            var message: String? = e.localizedMessage
            val errors = response?.errors
            if (errors?.isNotEmpty() == true) {
                // The first error's "reason" extension tells whether too many ids were sent
                if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    requestStatus = RequestStatus.ERROR_LIMIT_EXCEEDED
                }
                message = errors[0].message
            }
            return NetflixPlayerIdentity.GetPlayerIdentitiesResult(null, requestStatus, message)
        }
    }
}
