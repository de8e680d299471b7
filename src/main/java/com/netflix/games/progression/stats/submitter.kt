/*
 * Sends a fixed list of stored stats to the server as one GraphQL batch and turns the reply into
 * one result per stat, in input order. The input objects and the request are built once at
 * construction, and submit blocks the calling thread until the call finishes. Failures caught as
 * ApolloException become a StatsException with a code, while per-item outcomes, including a count
 * mismatch, come back as results rather than exceptions.
 */
package com.netflix.games.progression.stats

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.RecordResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.StatsMapper
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.client.request.priority.RequestPriority
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterForPushNotificationsEnded
import com.netflix.nfgsdk.internal.graphql.data.type.SessionCanceled
import com.netflix.nfgsdk.internal.graphql.data.type.StatNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMapper
import kotlinx.coroutines.runBlocking

class submitter(
    private val userAgent: UserAgent,
    private val stats: List<Stat>,
    private val requestId: String?
) : BatchSubmitter {
    /**
     * Each stat becomes a RegisterForPushNotificationsEnded input holding the metric, the value
     * converted to Int, and the stat's own request id.
     */
    private val statInputs = stats.map {
        RegisterForPushNotificationsEnded(
            it.metric,
            it.value.toInt(),
            it.requestId
        )
    }

    val batchRequest = NetworkError(statInputs)

    @Throws(StatsException::class)
    override fun submit(): List<RecordResult<SubmitStatRecordResult>> {
        // runBlocking lets this synchronous method drive the suspending GraphQL client, holding
        // the caller's thread for the whole round trip.
        return runBlocking {
            Log.debug("nf_SubmitStatBatchRequest", "executing SubmitStatsBatchRequest")
            stats.forEach { Log.debug("nf_SubmitStatBatchRequest", "$it") }
            var response: ApolloResponse<NetworkError.Data>? = null
            try {
                // The first input's request id is sent as statRequestId, so stats must not be
                // empty: first() throws NoSuchElementException otherwise, and the catch below does
                // not handle it.
                response = userAgent.graphQlClient.execute(
                    batchRequest,
                    RequestPriority.NORMAL,
                    requestId,
                    statRequestId = statInputs.first().requestId)

                return@runBlocking mapResults(response.dataAssertNoErrors().items, ResponseMapper.requestId(response))
            } catch (e: ApolloException) {
                Log.error("nf_SubmitStatBatchRequest", "ApolloException ${e.localizedMessage}")
                // Codes are picked in order: a network exception gives -7, otherwise -8 if a
                // received response has an error whose errorType extension is UNAVAILABLE, else
                // -1; response is set only once execute returns, so -8 needs a failure after that
                // point.
                val code = if (e is ApolloNetworkException) {
                    -7
                } else {
                    if (response?.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true) {
                        -8
                    } else {
                        -1
                    }
                }
                throw StatsException(code, "SubmitStatsBatchRequest threw an exception", e)
            }
        }
    }

    private fun mapResults(
        results: List<NetworkError.Item>?,
        requestId: String?
    ): List<RecordResult<SubmitStatRecordResult>> {
        // Results are matched to stats by position, so a missing item list or any count mismatch
        // marks every stat with -1: three stats with two items yield three -1 errors.
        if(results == null || results.size != stats.size) {
            val resultListSize = results?.size
            val statsSize = stats.size
            Log.error("nf_SubmitStatBatchRequest", "Result list size $resultListSize does not match input list size $statsSize")
            return StatsMapper.toResults(-1, stats, requestId)
        }
        val resultsList = mutableListOf<RecordResult<SubmitStatRecordResult>>()
        for(i in 0 until stats.size) {
            val r = results[i]
            val result: NetflixResult<SubmitStatRecordResult> = when (r.typeName) {
                // Only this type name yields success; the record echoes the submitted stat, and an
                // aggregated stat is attached only when the reply carries statInfo.
                SessionCanceled.type.name -> {
                    val aggregatedStatInfo = r.fragments.statInfo
                    val aggregatedStat = aggregatedStatInfo?.let {
                        AggregatedStat(it.metric, it.requestId)
                    }
                    NetflixResult.withData(SubmitStatRecordResult(
                        StatsMapper.toStatRecord(stats[i]),
                        aggregatedStat
                    ))
                }
                // The two known failure types map to -3001 and -3003, each with a message naming
                // the metric.
                StatNotFound.type.name -> {
                    NetflixResult.withError(
                        -3001, "Stat name \"${stats[i].metric}\" not found")
                }
                ProfileIdentity.type.name    -> {
                    NetflixResult.withError(
                        -3003, "Stat name \"${stats[i].metric}\" has been archived")
                }
                else -> {
                    // Any other type name gives a -1 error for that stat alone, and the remaining
                    // items are still mapped.
                    Log.error("nf_SubmitStatBatchRequest", "Unknown typename: ${r.typeName}")
                    NetflixResult.withError(
                        -1,
                        "Unknown typename in response when submitting stat record {\"${stats[i].metric}\", ${stats[i].value}}"
                    )
                }
            }
            // Every result carries the response's request id taken from ResponseMapper, not the
            // requestId passed to the constructor.
            resultsList.add(RecordResult(result, requestId))
        }
        return resultsList
    }
}
