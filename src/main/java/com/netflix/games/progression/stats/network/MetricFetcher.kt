/*
 * Fetches one aggregated stat over GraphQL and turns every outcome into a ResultAndRaw, which
 * pairs a NetflixResult with the raw response when one was received. The query runs inside
 * runBlocking, so fetchMetric blocks its calling thread until the call finishes. Success is chosen
 * by the response's __typename, and Apollo exceptions become negative error codes instead of
 * propagating.
 */
package com.netflix.games.progression.stats.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.ResultAndRaw
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Presentation
import com.netflix.nfgsdk.internal.graphql.data.type.Session
import com.netflix.nfgsdk.internal.graphql.data.type.StatsError
import com.netflix.nfgsdk.internal.graphql.impl.rawResponse
import kotlinx.coroutines.runBlocking

/**
 * This class is responsible for making API request to fetch the metric.
 */
internal class MetricFetcher(val userAgent: UserAgent) {
    fun fetchMetric(statName: String, requestId: String): ResultAndRaw<AggregatedStat> = runBlocking {
        // Declared outside the try so the catch block can still read a response that arrived but
        // failed the no-errors check; it stays null when execute itself throws, and the raw part
        // is then null.
        var apolloResponse: ApolloResponse<AggregatedStatQuery.Data>? = null
        try {
            apolloResponse = userAgent.graphQLClient().execute(AggregatedStatQuery(statName), requestId = requestId)
            // Throws an ApolloException when the response carries GraphQL errors, which reaches
            // the catch block with apolloResponse already set.
            val responseData = apolloResponse.dataAssertNoErrors
            val result = responseData.aggregatedStat
            when (result?.__typename) {
                Presentation.type.name -> {
                    // Only the Presentation fragment holds a name and value; if it is absent
                    // despite the typename, the result is -1 with a message.
                    val data = result?.aggregatedStatFields?.onPresentation
                        ?.run { AggregatedStat(name, value) }
                    if (data != null) {
                        ResultAndRaw(NetflixResult.withData(data), rawResponse(apolloResponse))
                    } else {
                        ResultAndRaw(NetflixResult.withError(-1, "Invalid response from server"), rawResponse(apolloResponse))
                    }
                }
                StatsError.type.name -> ResultAndRaw(NetflixResult.withError(-3001), rawResponse(apolloResponse))
                Session.type.name -> ResultAndRaw(NetflixResult.withError(-3002), rawResponse(apolloResponse))
                else -> ResultAndRaw(NetflixResult.withError(-1), rawResponse(apolloResponse))
            }
        } catch (e: ApolloException) {
            // For example, a response whose errors include one with extensions errorType
            // UNAVAILABLE returns -8, while a network exception returns -7 whether or not a
            // response exists.
            when (e) {
                is ApolloNetworkException -> ResultAndRaw(NetflixResult.withError(-7), apolloResponse?.let { rawResponse(it) })
                else ->
                    if (apolloResponse?.hasErrors() == true &&
                        apolloResponse.errors?.find { it.extensions?.get("errorType") == "UNAVAILABLE" } != null
                    ) {
                        // games service is not available
                        ResultAndRaw(NetflixResult.withError(-8), rawResponse(apolloResponse))
                    } else {
                        ResultAndRaw(NetflixResult.withError(-1), apolloResponse?.let { rawResponse(it) })
                    }
            }
        }
    }
}
