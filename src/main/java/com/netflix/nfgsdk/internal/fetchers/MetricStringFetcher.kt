/*
 * Fetches the first item's node value from a ResponseQuery, turning Apollo failures into null.
 */
package com.netflix.nfgsdk.internal.fetchers

import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ResponseQuery

internal class MetricStringFetcher(private val client: GraphQLClient) {
    suspend fun fetch(): String? {
        val response = try {
            client.execute(ResponseQuery())
        } catch (e: ApolloException) {
            return null
        }
        try {
            // Reads data without asserting, so GraphQL errors alone don't cause null; no items or
            // no node also give null.
            val data = response.data
            val node = data?.items?.firstOrNull()?.node
            return node?.value
        } catch (e: ApolloException) {
            return null
        }
    }
}
