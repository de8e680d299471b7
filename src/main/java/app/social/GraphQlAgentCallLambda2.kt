/*
 * Declines the invite identified by opId. SocialManager initialization is ensured before
 * DeclineInviteRequest runs on the user agent's GraphQL repository, and its result is passed back.
 */
package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import socialoperations.DeclineInviteRequest

class GraphQlAgentCallLambda2(
    private val socialManager: SocialManager,
    private val opId: String,
) {
    suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        socialManager.ensureInitialized()
        return DeclineInviteRequest(userAgent.graphQLRepository, opId).execute()
    }

}
