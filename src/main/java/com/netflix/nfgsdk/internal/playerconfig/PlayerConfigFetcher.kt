/*
 * Fetches the game's experimentation player config for one request context: runs the in-game
 * config query (NgpInGameConfig) with the context's key/value pairs through the GraphQL client and
 * gives the overridden config as JSON text, or null when the server holds none. A failed call
 * throws, for the caller to handle.
 */
package com.netflix.nfgsdk.internal.playerconfig

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.buildJsonString
import com.apollographql.apollo.api.json.writeAny
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled

class PlayerConfigFetcher(
    private val requestContext: Map<String, String>?,
    private val client: GraphQLClient,
) {
    @Suppress("DEPRECATION")
    suspend fun fetch(): String? {
        val params = requestContext?.map { (key, value) -> LocalNotificationScheduled(Optional.present(key), Optional.present(value)) }
        val config = client.query(NgpInGameConfigQuery(params)).dataAssertNoErrors.ngpInGameConfig.overriddenInGameConfig
        return config?.let { buildJsonString { writeAny(it) } }
    }
}
