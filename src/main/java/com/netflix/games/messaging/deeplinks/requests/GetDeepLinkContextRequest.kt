/*
 * Looks up the context behind a deep link for the current profile. It sends the profile guid, a
 * new random session id on each call and the link to the repository's getDeepLinkContext.
 */
package com.netflix.games.messaging.deeplinks.requests

import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithCl
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.deeplinks.gateway.DeepLinksRepository
import com.netflix.mediaclient.service.user.UserAgent
import java.util.UUID

internal class GetDeepLinkContextRequest(
    private val userAgent: UserAgent,
    private val gateway: DeepLinksRepository,
) {
    suspend fun getContext(deepLink: String): ResultWithCl<DeepLinkContext> {

        // With no current profile guid it returns error -3 with a null CL context at once, so the
        // repository is never called.
        val userAgentUserId = userAgent.currentProfileGuid ?: return ResultWithCl(
            NetflixResult.withError(
                -3,
                "Profile cuid not found. Getting the deep link context requires a player to be present.",
            ),
            null,
        )
        val sessionId = UUID.randomUUID().toString()
        return gateway.getLinkContext(
            userAgentUserId,
            sessionId,
            deepLink,
        )
    }
}
