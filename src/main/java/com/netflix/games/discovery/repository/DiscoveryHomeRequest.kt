/*
 * Fetches the discovery home data for one profile. The companion helper wraps the profile id and
 * the default home options into the input object. fetchData combines that input with the session
 * id and the shared params into a query, then executes it with the request id. A reply without
 * data ends in an exception rather than null.
 */
package com.netflix.games.discovery.repository

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.DiscoveryHomeQuery
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryHomeInput
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryHomeOptionsInput
import com.netflix.nfgsdk.internal.graphql.impl.GameQueryParams

class DiscoveryHomeRequest(
    private val profileId: String,
    private val sessionId: String?,
    private val requestId: String?,
    private val client: GraphQLClient,
    private val params: GameQueryParams,
) {

    companion object : LogTag("RequestPinotGamesDiscoveryHome") {
        /**
         * Both optional layers are set as Present, so the options object and its defaults are
         * always sent.
         */
        private fun createQuery(profileId: String): DiscoveryHomeInput {
            return DiscoveryHomeInput(
                Optional.Present(DiscoveryHomeOptionsInput(Optional.Present(DiscoveryHomeDefaults.options()))),
                profileId
            )
        }
    }

    suspend fun fetchData() : DiscoveryHomeQuery.Data {
        val query = createQuery(profileId)

        val apolloRequest = DiscoveryHomeQuery(
            query,
            sessionId,
            params.homeInput(),
            params.commonInput()
        )

        val apolloResponse = client.execute(apolloRequest, requestId)
        val response = apolloResponse.data ?: throw DefaultApolloException("No data found in response")
        return response
    }

}
