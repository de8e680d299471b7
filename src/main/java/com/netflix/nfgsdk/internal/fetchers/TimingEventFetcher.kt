/*
 * Runs a timing-event GraphQL query, with the stored args wrapped in a ShowParentalGateEnd input,
 * and hands back its result object to the suspending caller.
 */
package com.netflix.nfgsdk.internal.fetchers

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.TimingEventQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGateEnd
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs

internal class TimingEventFetcher(private val args: TimingEventArgs, private val client: GraphQLClient) {
    suspend fun fetch(): TimingEventQuery.Result {
        // args is non-null, so the Optional is always present.
        val query = TimingEventQuery(ShowParentalGateEnd(Optional.presentIfNotNull(args)))
        val response = client.execute(query)
        val data = response.dataAssertNoErrors
        return data.result
    }
}
