/*
 * Fetches a list of names by running ProcFileReader through the user agent's GraphQL client. It
 * returns either an error code or the names, and each is wrapped with the response's request id.
 */
package com.netflix.nfgsdk.internal.cloudsave.requests

import com.netflix.games.NetflixResult
import com.netflix.games.RequestResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.impl.errorCode
import com.netflix.nfgsdk.internal.graphql.impl.requestId

/**
 * Runs [ProcFileReader] and returns the names it lists.
 */
class MetricListQuery(
    private val userAgent: UserAgent,
    private val name: String,
) {
    suspend fun execute(): RequestResult<List<String>> {
        val query = ProcFileReader()
        val mixin = userAgent.graphQLClient()
        val response = mixin.query(query, name = name)

        // The response carries an error code instead of data
        val errorCode = response.errorCode()
        if (errorCode != null) {
            return RequestResult(
                NetflixResult.Companion.withError(errorCode),
                response.requestId(),
            )
        }

        // This line is only reached when errorCode() found nothing. The names keep the order of
        // the items in the response.
        val metric = response.dataAssertNoErrors.items.map { it.name }
        return RequestResult(
            NetflixResult.Companion.withData(metric),
            response.requestId(),
        )
    }
}
