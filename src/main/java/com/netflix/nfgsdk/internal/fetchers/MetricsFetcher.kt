/*
 * Sends the metrics map as LocalNotificationScheduled inputs in one GraphQL query and returns the
 * response value as text, or null when the value is null.
 */
package com.netflix.nfgsdk.internal.fetchers

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.JsonMapper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.MetricsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled

internal class MetricsFetcher(private val metrics: Map<String, String>, private val client: GraphQLClient) {
    suspend fun fetchJson(): String? {
        val notifications = toNotifications()
        val query = MetricsQuery(notifications)
        val response = client.execute(query)
        val data = response.dataAssertNoErrors
        val actual = data.result.value
        // Non-string results are serialized to JSON.
        return when (actual) {
            is String -> actual
            null -> null
            else -> JsonMapper.get().toJson(actual)
        }
    }

    /**
     * Each entry becomes one input, with its key as eventId and its value as input, so {"a" to
     * "x"} yields one item; an empty map sends an empty list.
     */
    private fun toNotifications(): List<LocalNotificationScheduled> = metrics.map { (eventId, input) -> LocalNotificationScheduled(Optional.Present(eventId), Optional.Present(input)) }
}
