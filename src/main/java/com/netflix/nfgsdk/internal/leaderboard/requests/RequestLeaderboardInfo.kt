/*
 * Looks up a leaderboard's name and entry count through the GraphQL client and maps the response
 * to the public info result. requestInfo runs the query, and toResult chooses a status from the
 * typename. A found leaderboard that reports a count gives OK with info. A not-found leaderboard
 * gives ERROR_UNKNOWN_LEADERBOARD, and any other typename gives ERROR_UNKNOWN.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFoundType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoImpl

internal class RequestLeaderboardInfo(
    private val leaderboardName: String,
    private val userAgent: UserAgent,
) {

    private val tag = "nf_leaderboard_RequestLeaderboardInfo"

    suspend fun requestInfo(): Leaderboards.LeaderboardInfoResult {
        val response = LeaderboardInfoQuery(leaderboardName).let {
            userAgent.graphQLClient().query(it)
        }
        // Errors from the query or from dataAssertNoErrors are raised here, outside toResult's
        // try, so they reach the caller.
        return toResult(response.dataAssertNoErrors.leaderboard())
    }

    private fun toResult(leaderboardType: LeaderboardInfoQuery.Leaderboard?): Leaderboards.LeaderboardInfoResult {
        val typeName = leaderboardType?.typename()
        val entryCount = leaderboardType?.onLeaderboard()?.entryCount()
        return try {
            when (typeName) {
                LeaderboardType.type.name -> {
                    // A found leaderboard that has no entry count is still reported as
                    // ERROR_UNKNOWN, with no info.
                    if (entryCount == null) {
                        Leaderboards.LeaderboardInfoResult(
                            null,
                            LeaderboardStatus.ERROR_UNKNOWN
                        )
                    } else {
                        // A non-null entryCount implies that leaderboardType and onLeaderboard are
                        // both non-null, so these assertions hold.
                        Leaderboards.LeaderboardInfoResult(
                            LeaderboardInfoImpl(
                                leaderboardType!!.onLeaderboard()!!.name(),
                                leaderboardType.onLeaderboard()!!.entryCount()!!
                            ),
                            LeaderboardStatus.OK
                        )
                    }
                }

                LeaderboardNotFoundType.type.name ->
                    Leaderboards.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    )

                else -> {
                    Log.error(tag, "Unknown typename: $typeName")
                    Leaderboards.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN
                    )
                }
            }
        } catch (e: ApolloException) {
            Log.error(tag, "ApolloException ${e.localizedMessage}")
            Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
