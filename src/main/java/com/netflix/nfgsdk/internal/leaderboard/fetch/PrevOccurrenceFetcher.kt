/*
 * Fetches the previous occurrence of a leaderboard over GraphQL and maps it to a public info
 * result. fetch runs the query built from leaderboardId and passes the caller's requestId as the
 * request id. It then hands the leaderboard object and the response's own request id to parse.
 * parse reads the typename, the previous occurrence and its number before branching, and the
 * typename alone picks the status.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.sdk.leaderboard.LeaderboardResult
import com.netflix.games.sdk.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFoundType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoImpl

class PrevOccurrenceFetcher(
    private val requestId: String,
    private val leaderboardId: String,
    private val userAgent: UserAgent
) {
    private val tag = "nf_leaderboard_RequestLeaderboardInfoPrevOccurrence"
    suspend fun fetch(): LeaderboardResult.InfoResult {
        val query = LeaderboardInfoPrevOccurrenceQuery(leaderboardId)
        val response = userAgent.graphQLClient().query(query, requestId = requestId)
        // dataAssertNoErrors throws on GraphQL errors or missing data, so those cases leave fetch
        // as exceptions instead of a status.
        val data = response.dataAssertNoErrors
        return parse(data.leaderboard, ResponseMetadata.requestId(response))
    }

    private fun parse(
        leaderboard: LeaderboardInfoPrevOccurrenceQuery.Leaderboard?,
        requestId: String?
    ): LeaderboardResult.InfoResult {
        val typeName = leaderboard?.__typename
        val occurrence = leaderboard?.previousOccurrence
        val occId = occurrence?.number
        try {
            when (typeName) {
                // OK, leaderboard found.
                LeaderboardType.type.name -> {
                    // A found leaderboard with no previous occurrence, or one whose occurrence has
                    // no number, gives ERROR_UNKNOWN and no info.
                    if (occurrence == null || occId == null) {
                        return LeaderboardResult.InfoResult(null, LeaderboardStatus.ERROR_UNKNOWN, requestId)
                    }

                    // Start and end are passed in their toString form and become null when the
                    // schedule or time range is absent.
                    return LeaderboardResult.InfoResult(
                        LeaderboardInfoImpl(
                            occurrence.id,
                            occId,
                            occurrence.schedule?.timeRange?.start?.toString(),
                            occurrence.schedule?.timeRange?.end?.toString()
                        ),
                        LeaderboardStatus.OK,
                        requestId
                    )
                }
                // Leaderboard not found.
                LeaderboardNotFoundType.type.name ->
                    return LeaderboardResult.InfoResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, requestId)

                else -> {
                    // A null leaderboard, or any unlisted typename, lands here and is logged.
                    Log.error(tag, "Unknown typename: $typeName")
                    return LeaderboardResult.InfoResult(null, LeaderboardStatus.ERROR_UNKNOWN, requestId)
                }
            }
        } catch (e: ApolloException) {
            // Unlike the other branches, this ERROR_INTERNAL result carries a null request id.
            Log.error(tag, "ApolloException ${e.localizedMessage}")
            return LeaderboardResult.InfoResult(null, LeaderboardStatus.ERROR_INTERNAL, null)
        }
    }
}
