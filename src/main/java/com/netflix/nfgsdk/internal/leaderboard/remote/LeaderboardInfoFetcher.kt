/*
 * Requests a leaderboard's info by list id over GraphQL and turns the reply into a
 * LeaderboardResult.Info with a status. fetchInfo runs the query with the token and passes the
 * metric and the response metadata to toInfo. toInfo chooses the status from the returned typename
 * and carries the metadata string into every result, errors included.
 */
package com.netflix.nfgsdk.internal.leaderboard.remote

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.core.leaderboards.LeaderboardResult
import com.netflix.games.core.leaderboards.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownLeaderboardType
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlResponses
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoImpl

class LeaderboardInfoFetcher(
    private val token: String,
    private val listId: String,
    private val userAgent: UserAgent
) {
    /**
     * Log tag for both error messages written in toInfo.
     */
    private val NAME = "nf_leaderboard_RequestLeaderboardInfo"

    suspend fun fetchInfo(): LeaderboardResult.Info {
        val query = LeaderboardInfoQuery(listId)
        val client = userAgent.graphQlClient()
        val response = client.executeQuery(query, token = token)
        val data = response.dataAssertNoErrors
        return toInfo(data.metric, GraphQlResponses.metadataOf(response))
    }

    /**
     * A null data gives a null typename, which falls to the else branch, logs "Unknown typename:
     * null" and returns ERROR_UNKNOWN.
     */
    private fun toInfo(data: LeaderboardInfoQuery.Totals?, meta: String): LeaderboardResult.Info {
        val name = data?.typename
        val count = data?.summary?.count
        try {
            // The typename tells a found leaderboard from an unknown one.
            return when (name) {
                LeaderboardType.type.name -> {
                    // A known leaderboard that comes back without a count is still reported as
                    // ERROR_UNKNOWN rather than OK.
                    if (count == null) return LeaderboardResult.Info(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN, meta
                    )
                    // count is read through data?.summary, so once it is non-null both data and
                    // summary are non-null too, and these !! casts cannot throw. The session id
                    // and value stay null when any link in their chain is null.
                    LeaderboardResult.Info(
                        LeaderboardInfoImpl(
                            data!!.summary!!.name,
                            count,
                            data.summary!!.metric?.session?.id?.toString(),
                            data.summary!!.metric?.session?.value?.toString()
                        ),
                        LeaderboardStatus.OK,
                        meta
                    )
                }

                UnknownLeaderboardType.type.name -> LeaderboardResult.Info(
                    null,
                    LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, meta
                )

                else -> {
                    Log.error(NAME, "Unknown typename: $name")
                    LeaderboardResult.Info(null, LeaderboardStatus.ERROR_UNKNOWN, meta)
                }
            }
        } catch (e: ApolloException) {
            Log.error(NAME, "ApolloException ${e.localizedMessage}")
            return LeaderboardResult.Info(null, LeaderboardStatus.ERROR_INTERNAL, meta)
        }
    }
}
