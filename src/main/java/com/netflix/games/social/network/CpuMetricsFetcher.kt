/*
 * Fetches the user's incoming invites and converts each edge into a SystemMetrics record that
 * carries presence, game and timing details. fetchCpuMetrics runs query without a token and
 * follows profile, incomingInvites and edges. For each node it works out the presence status
 * first, because the presence-time value is derived from it. The edge timestamp goes to diskSpecs
 * and the latest activity to filters, and the edge payload and evidence are passed along. Failures
 * map the same way as in SnapshotFetcher: -1 for a missing chain, -7 for network or server errors,
 * and -2001 for the size-limit reason.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics

class CpuMetricsFetcher
/**
 * CpuMetricsFetcher
 *
 *
 * The [client] [GraphQLClient] used to process the GraphQL requests
 * @property userId id placed first in every returned [SystemMetrics]
 */
    (
        private val client: GraphQLClient,
        private val userId: String,
    ) {
        // Public and mutable: each fetchCpuMetrics call sends whatever query holds at that moment.
        var query: CpuFrequencyMetrics = CpuFrequencyMetrics()

        /**
         * Runs [query] and maps every returned edge to an incoming-invite [SystemMetrics].
         *
         * @return The [NetflixResult] of the operation which will either
         * have data ([SystemMetrics]) or error
         */
        suspend fun fetchCpuMetrics(): NetflixResult<List<SystemMetrics>> {
            // Kept outside the try so the catch can read GraphQL errors from a response that
            // arrived.
            var response: ApolloResponse<CpuFrequencyMetrics.Data>? = null
            return try {
                response = client.query(query)
                // Any null link in the chain returns -1 at once, so an empty success list only
                // ever means zero edges.
                val edges = response.dataAssertNoErrors.profile()?.incomingInvites()?.edges() ?: return NetflixResult.withError(-1, "Empty response from server")
                var metriclist = mutableListOf<SystemMetrics>()
                edges.forEach {
                    val node = it.node()
                    // Computed once per node because it is stored in presenceStatus and also
                    // passed to toPresenceTime below.
                    val presenceStatus = SocialMapper.toPresenceStatus(node.presenceFields().presence()?.state())
                    // Stays null when the node has no latest activity time, rather than passing
                    // the text "null" to toTimestamp.
                    val lastActive = node.activity().latest().time()?.let { time -> SocialMapper.toTimestamp(time.toString()) }
                    // Unlike lastActive, a missing presence since value reaches toPresenceTime as
                    // the text "null", and a missing image url gives evidence the text "null".
                    metriclist.add(
                        SystemMetrics(
                            userId,
                            metric = node.playerFields().id(),
                            relationship = SocialRelationship.INCOMING_INVITE,
                            mEvents = node.playerFields().nameInfo()?.details()?.name(),
                            evidence = node.playerFields().imageInfo()?.image()?.url()?.toString(),
                            presenceStatus = presenceStatus,
                            contextHostName = SocialMapper.toPresenceTime(presenceStatus,
                                node.presenceFields().presence()?.since().toString()),
                            hardwareSpecs = node.presenceFields().presence()?.game()?.info()?.title(),
                            cpuSpecs = node.presenceFields().presence()?.game()?.info()?.number(),
                            diskSpecs = SocialMapper.toTimestamp(it.timestamp().toString()),
                            filters = lastActive,
                            metricObjects = SocialMapper.toSocialEvidence(node.evidence()),
                            eventsAsJSON = it.payload()
                            ))
                }
                NetflixResult.withData(metriclist)
            } catch (e: ApolloException) {
                // Starts as -7 for a network failure or -1 for any other ApolloException, and may
                // be overwritten below.
                var code = if (e is ApolloNetworkException) -7 else -1
                var errMessage = e.localizedMessage
                // With no response, for example when the request never completed, the exception's
                // own code and message are kept.
                if (response != null) {
                    response.errors?.takeIf { it.isNotEmpty() }?.let {
                        val extensions = it[0]?.extensions
                        // -2001 when the server rejected the input as too large, -7 for any other server error
                        code = if (extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                        // Only the first GraphQL error counts, and its message replaces the
                        // exception's message.
                        errMessage = it[0].message
                    }
                }
                NetflixResult.withError(code, errMessage)
            }
        }

        companion object
}
