/*
 * Fetches the social player list by building a new InvitesFetcher from SocialManager's context,
 * social repository, invites store and storage, and returns its execute result unchanged.
 */
package app.social

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import invites.InvitesFetcher
import app.social.items.SocialPlayer

class FetchSocialEntriesLambda(
    private val socialManager: SocialManager,
) {
    suspend fun invoke(userAgent: UserAgent): NetflixResult<List<SocialPlayer>> =
        InvitesFetcher(
            socialManager.context,
            socialManager.socialRepository,
            socialManager.invitesStore,
            socialManager.storage
        ).execute()

}
