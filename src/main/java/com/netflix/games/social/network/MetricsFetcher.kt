/*
 * Runs the friends query through the GraphQL client and wraps either the friend items or an error
 * code and message in a NetflixResult. The query is a public var, so a caller may replace it
 * before calling fetch. The outer catch covers the request itself, and the inner one covers
 * reading a response that did arrive.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.FriendsQuery

class MetricsFetcher(private val client : GraphQLClient) {
    var query : FriendsQuery = FriendsQuery()

    suspend fun fetch(): NetflixResult<List<FriendsQuery.Friend>> {
        try {
            val response = client.fetch(query)
            try {
                // Any null link in this chain gives error -1, but an empty item list still counts
                // as data.
                val friends = response.dataAssertNoErrors.friends?.friends?.items
                    ?: return NetflixResult.withError(
                        -1,
                        "Empty response from server"
                    )
                return NetflixResult.withData(friends)
            } catch (e: ApolloException) {
                var code = if (e is ApolloNetworkException) -7 else -1
                var msg = e.localizedMessage
                if (response.errors?.isNotEmpty() == true) {
                    // the first server error decides the code and the message
                    val subCode = response.errors!![0].extensions?.get("reason")
                    code = if (subCode == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        -2001
                    } else {
                        -7
                    }
                    msg = response.errors!![0].message
                }
                return NetflixResult.withError(code, msg)
            }
        } catch (e: ApolloException) {
            val code = if (e is ApolloNetworkException) -7 else -1
            return NetflixResult.withError(code, e.localizedMessage)
        }
    }

    companion object
}
