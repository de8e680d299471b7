/*
 * Builds a FetchSocialRequest from the owning SocialManager's context, client, config and session,
 * then runs it for the stored topic, returning a single SocialPlayer result.
 */
package app.social

import app.social.items.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import social.invites.FetchSocialRequest

internal class FetchFriendsCoroutine(private val owner: SocialManager, private val topic: String) {
    suspend operator fun invoke(userAgent: UserAgent): NetflixResult<SocialPlayer> {
        val request = FetchSocialRequest(owner.requestContext, owner.requestClient, owner.requestConfig, owner.requestSession)
        return request.execute(topic);
    }
}
