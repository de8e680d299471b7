/*
 * Implements DeepLinkBackend over one shared GraphQLClient by building a fresh single-use
 * DeepLinkCreator or LinkContextFetcher for each call, passing the call's arguments into its
 * constructor and returning its ResultWithMeta unchanged.
 */
package com.netflix.games.messaging.deeplinks.gateway

import com.netflix.games.ResultWithMeta
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

import java.net.URL

class DeepLinkGateway(private val client: GraphQLClient) : DeepLinkBackend {

    override suspend fun createDeepLink(
        deviceId: String,
        platform: String,
        context: String,
    ): ResultWithMeta<URL> = DeepLinkCreator(client, deviceId, platform, context).createDeepLink()

    override suspend fun getLinkContext(
        deviceId: String,
        platform: String,
        linkId: String,
    ): ResultWithMeta<DeepLinkContext> =
        LinkContextFetcher(client, deviceId, platform, linkId).getLinkContext()
}
