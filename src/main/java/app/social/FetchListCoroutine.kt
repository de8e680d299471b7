/*
 * Each call builds a new FetchListRequest from the SocialManager's current context, client, config
 * and session, then suspends until the request yields a list of SocialPlayer results.
 */
package app.social

import app.social.items.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import social.invites.FetchListRequest

/**
 * Runs a FetchListRequest with the request settings of [SocialManager].
 */
internal class FetchListCoroutine(private val owner: SocialManager) {
    suspend operator fun invoke(userAgent: UserAgent): NetflixResult<List<SocialPlayer>> {
        val request = FetchListRequest(owner.requestContext, owner.requestClient, owner.requestConfig, owner.requestSession)
        return request.execute();
    }
}
