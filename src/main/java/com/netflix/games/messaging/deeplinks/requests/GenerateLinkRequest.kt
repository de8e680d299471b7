/*
 * Generates a deep link for the current profile. It passes the profile guid, a new random session
 * id and the requested path to the repository, and returns the repository's ResultWithCl
 * unchanged.
 */
package com.netflix.games.messaging.deeplinks.requests

import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithCl
import com.netflix.games.messaging.deeplinks.gateway.DeepLinksRepository
import com.netflix.mediaclient.service.user.UserAgent
import java.net.URL
import java.util.UUID

internal class GenerateLinkRequest(
    private val userAgent: UserAgent,
    private val gateway: DeepLinksRepository,
) {
    suspend fun generateLink(deepLinkPath: String?): ResultWithCl<URL> {

        // With no current profile it returns error -3 with no CL context and never calls the
        // repository.
        val userAgentUserId = userAgent.currentProfileGuid ?: return ResultWithCl(
            NetflixResult.withError(
                -3,
                "Profile cuid not found. Generating a deep link requires a player to be present.",
            ),
            null,
        )
        val sessionId = UUID.randomUUID().toString()
        return gateway.createDeepLink(
            userAgentUserId,
            sessionId,
            deepLinkPath,
        )
    }
}
