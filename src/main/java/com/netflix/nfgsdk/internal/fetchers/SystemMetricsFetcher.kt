/*
 * Runs the argument-free SystemMetricsLogger query and returns its result, throwing when the
 * response has GraphQL errors or no data.
 */
package com.netflix.nfgsdk.internal.fetchers

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger

internal class SystemMetricsFetcher(private val client: GraphQLClient) {
    suspend fun fetch(): SystemMetricsLogger.Result {
        val query = SystemMetricsLogger()
        val response = client.execute(query)
        val data = response.dataAssertNoErrors
        return data.result
    }
}
