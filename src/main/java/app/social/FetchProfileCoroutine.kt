package app.social

import app.social.items.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import social.invites.FetchProfileRequest

/**
 * Runs a FetchProfileRequest for the given topic with the request settings of [SocialManager].
 */
internal class FetchProfileCoroutine(private val owner: SocialManager, private val topic: String) {
    suspend operator fun invoke(userAgent: UserAgent): NetflixResult<SocialPlayer> {
        // A new request is built on every call, so it uses the owner's settings as they are at
        // that moment.
        val request = FetchProfileRequest(owner.requestContext, owner.requestClient, owner.requestConfig, owner.requestSession)
        return request.execute(topic);
    }
}
