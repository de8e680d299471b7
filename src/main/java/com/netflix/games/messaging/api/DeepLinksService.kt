/*
 * The deep-link work behind the public API: log a link the game received, create a shareable
 * link, resolve a link's context. DeepLinksServiceImpl implements it.
 */
package com.netflix.games.messaging.api

import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

interface DeepLinksService {
    fun handleDeepLinkReceived(deepLinkURL: String, processedByGame: Boolean): Outcome<Unit, Failure>

    suspend fun createDeepLink(deepLinkInput: DeepLinkConfig): NetflixResult<URL>

    suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext>

    sealed interface Failure {
        data class InvalidUrl(val url: String) : Failure

        data class Unexpected(val throwable: Throwable) : Failure
    }
}
