/*
 * Sends an invite for opId. SocialManager is initialized first, then SendInviteRequest runs
 * against the user agent's GraphQL repository and its result is returned.
 */
package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import socialoperations.SendInviteRequest

class GraphQlAgentCallLambda(
    private val socialManager: SocialManager,
    private val opId: String,
) {
    suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        socialManager.ensureInitialized()
        return SendInviteRequest(userAgent.graphQLRepository, opId).execute()
    }

}
