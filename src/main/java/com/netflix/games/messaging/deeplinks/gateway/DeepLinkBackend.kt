/*
 * The server side of deep links for one profile and session: generate a link for a payload, and
 * get a link's context. DeepLinkGateway implements it over GraphQL.
 */
package com.netflix.games.messaging.deeplinks.gateway

import com.netflix.games.ResultWithMeta
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

interface DeepLinkBackend {
    suspend fun createDeepLink(deviceId: String, platform: String, context: String?): ResultWithMeta<URL>

    suspend fun getLinkContext(deviceId: String, platform: String, linkId: String): ResultWithMeta<DeepLinkContext>
}

typealias DeepLinksRepository = DeepLinkBackend
