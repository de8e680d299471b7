/*
 * Fetches the invites the current profile has sent through one GraphQL query and maps each edge to
 * a SocialPlayer marked OUTGOING_INVITE, using only the player id, avatar and handle. Errors map
 * to codes the same way as the friends fetch: -1 by default and -7 for network failures. When the
 * server returned GraphQL errors, the first error's reason decides between -2001 and -7.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.OutgoingInvitesQuery

class OutgoingInviteRepository(
    private val client: GraphQLClient,
    private val sessionId: String,
) {
    @JvmField
    var query: OutgoingInvitesQuery = OutgoingInvitesQuery()

    suspend fun fetchMetrics(): NetflixResult<List<SocialPlayer>> {
        // Kept outside the try so the catch can read GraphQL errors from a response that arrived
        // but failed dataAssertNoErrors.
        var response: ApolloResponse<OutgoingInvitesQuery.Data>? = null
        try {
            response = client.executeQuery(query)
            val data = response.dataAssertNoErrors
            // A null at any step returns -1, while an empty edges list yields a successful empty
            // list.
            val socialMetrics = data.currentProfile?.outgoingInvites?.edges
                ?: return NetflixResult.withError(-1, "Empty response from server")
            val result = socialMetrics.map {
                val socialMetricData = it.node
                // Only the first five constructor arguments are passed, so the remaining
                // SocialPlayer fields take their declared defaults.
                SocialPlayer(
                        sessionId,
                        socialMetricData.playerProfile.playerId,
                        SocialRelationship.OUTGOING_INVITE,
                        socialMetricData.playerProfile.avatar?.image?.url,
                        socialMetricData.playerProfile.handle?.value?.text?.toString().orEmpty(),
                )
            }
            return NetflixResult.withData(result)
        } catch (e: ApolloException) {
            var error = -1
            var errorMessage = e.localizedMessage
            if (e is ApolloNetworkException) error = -7
            response?.let { apolloResponse ->
                if (!apolloResponse.errors.isNullOrEmpty()) {
                    val graphqlError = apolloResponse.errors?.get(0)
                    val reason = graphqlError?.extensions?.get("reason")
                    error = when (reason) {
                        "INPUT_EXCEEDED_SIZE_LIMIT" -> -2001
                        else -> -7
                    }
                    errorMessage = graphqlError?.message
                }
            }
            return NetflixResult.withError(error, errorMessage)
        }
    }

    companion object
}
