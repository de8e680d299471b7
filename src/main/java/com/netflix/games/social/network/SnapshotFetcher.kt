/*
 * Fetches the user's blocked players with a token-authorised query and converts each returned edge
 * into a SystemMetrics record. fetchSnapshot runs query and follows profile, blockedPlayers and
 * edges. It builds one record per edge with relationship BLOCKED, presence OFFLINE and the edge
 * timestamp as filters. A missing link in that chain yields -1. Apollo exceptions become error
 * results, and when a response had already arrived, its first GraphQL error sets the code and
 * message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.BlockedPlayersQuery

class SnapshotFetcher
/**
 * SnapshotFetcher
 *
 *
 * The [client] [GraphQLClient] used to process the GraphQL requests
 * @property userId id placed first in every returned [SystemMetrics]
 *
 * @property token passed along with the query
 */
    (
        private val client: GraphQLClient,
        private val userId: String,
        private val token: String,
    ) {
        // Public and mutable: each fetchSnapshot call sends whatever query holds at that moment.
        var query: BlockedPlayersQuery = BlockedPlayersQuery()

        /**
         * Runs [query] and maps every returned edge to a blocked [SystemMetrics].
         *
         * @return The [NetflixResult] of the operation which will either
         * have data ([SystemMetrics]) or error
         */
        suspend fun fetchSnapshot(): NetflixResult<List<SystemMetrics>> {
            // Declared outside the try so the catch can read the errors of a response that arrived
            // but failed the no-errors assertion.
            var response: ApolloResponse<BlockedPlayersQuery.Data>? = null
            return try {
                response = client.query(query, token = token)
                // A null at any step of the chain returns early with -1 instead of an empty list,
                // so an empty list means the server sent zero edges.
                val edges = response.dataAssertNoErrors.profile()?.blockedPlayers()?.edges() ?: return NetflixResult.withError(-1, "Empty response from server")
                var metriclist = mutableListOf<SystemMetrics>()
                edges.forEach {
                    metriclist.add(
                        SystemMetrics(
                            userId,
                            metric = it.node().playerFields().id(),
                            relationship = SocialRelationship.BLOCKED,
                            mEvents = it.node().playerFields().nameInfo()?.details()?.name(),
                            evidence = it.node().playerFields().imageInfo()?.image()?.url()?.toString(),
                            presenceStatus = PresenceStatus.OFFLINE,
                            contextHostName = null,
                            hardwareSpecs = null,
                            cpuSpecs = null,
                            diskSpecs = null,
                            filters = SocialMapper.toTimestamp(it.timestamp().toString())
                            ))
                }
                NetflixResult.withData(metriclist)
            } catch (e: ApolloException) {
                var code = if (e is ApolloNetworkException) -7 else -1
                var errMessage = e.localizedMessage
                // response stays null when the query call itself threw, for example on a network
                // failure, and then only the exception's own code and message are used.
                if (response != null) {
                    response.errors?.takeIf { it.isNotEmpty() }?.let {
                        val extensions = it[0]?.extensions
                        // -2001 when the server rejected the input as too large, -7 for any other server error
                        code = if (extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                        // Only the first GraphQL error is examined, and its message replaces the
                        // exception's message.
                        errMessage = it[0].message
                    }
                }
                NetflixResult.withError(code, errMessage)
            }
        }

        companion object
}
