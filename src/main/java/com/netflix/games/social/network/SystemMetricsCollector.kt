/*
 * Sends one mutation carrying the stored id and socialRemoveFriendEnd value, then turns the reply
 * into a NetflixResult that succeeds only when the server echoes back exactly the id that was
 * sent. An ApolloException maps to -7 when it is an ApolloNetworkException and to -1 otherwise.
 * The same mapping applies whether the exception comes from sending the request or from reading
 * its data.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.CreatePlayer
import com.netflix.nfgsdk.internal.graphql.data.SetIdMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeSocialDB

/**
 * Send a request to the server to set an id, and check that the server returns the same id.
 *
 */
class SystemMetricsCollector(
    private val client: CreatePlayer,
    private val id: String,
    private val socialRemoveFriendEnd: SocialRemoveFriendEnd
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        // The call and the reading of its data sit in separate try blocks, so each step's
        // exception is mapped on its own.
        val response = try {
            client.executeMutation(
                SetIdMutation(
                    SocialPresenceUpdated(
                        id,
                        socialRemoveFriendEnd
                    )
                )
            )
        } catch (e: ApolloException) {
            if (e is ApolloNetworkException) {
                return NetflixResult.withError(-7, e.localizedMessage)
            }
            return NetflixResult.withError(-1, e.localizedMessage)
        }
        try {
            // dataAssertNoErrors can throw an ApolloException when the response carries errors,
            // which the second catch turns into an error result.
            val result = response.dataAssertNoErrors.setId
            // The reply is told apart by __typename. The SummarizeSocialDB variant is checked for
            // a matching id, SocialRemoveFriendStart carries a server message, and any other type
            // becomes a generic failure.
            if (result.__typename == SummarizeSocialDB.type.name) {
                val metricId = result.onSuccess?.id
                // Example: sending id "abc" and getting back "abc" yields success("abc"), while
                // "abd" or a missing id yields failure -1.
                return if (metricId == null)
                    SocialOperations.failure(-1, "Success but setting id response from server is null")
                else if (metricId != id)
                    SocialOperations.failure(-1, "Success but setting id response from server is different than expected")
                else
                    SocialOperations.success(metricId)
            } else if (result.__typename == SocialRemoveFriendStart.type.name) {
                // onError may be null, in which case the failure message is null too.
                return SocialOperations.failure(-6301, result.onError?.message)
            } else {
                return SocialOperations.failure(-6301, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            if (e is ApolloNetworkException) {
                return NetflixResult.withError(-7, e.localizedMessage)
            }
            return NetflixResult.withError(-1, e.localizedMessage)
        }
    }
}
