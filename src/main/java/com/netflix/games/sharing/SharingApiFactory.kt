/*
 * Builds the public sharing API by wrapping a SharingServiceImpl, which uses its default share
 * logger and tag, in a SharingClientImpl; both use the same game logger.
 */
package com.netflix.games.sharing

import com.netflix.games.logging.GameLogger
import com.netflix.games.sharing.client.SharingClientImpl
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Factory to construct a [SharingApi] implementation
 */
object SharingApiFactory {
    @JvmStatic
    fun create(
        userAgent: UserAgent,
        gameLogger: GameLogger
    ): SharingApi {
        return SharingClientImpl(
            sharingService = SharingServiceImpl(
                userAgent = userAgent,
                logger = gameLogger
            ),
            logger = gameLogger,
        )
    }
}
