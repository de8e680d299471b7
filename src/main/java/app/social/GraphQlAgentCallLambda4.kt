/*
 * Removes the connection identified by opId. SocialManager is initialized before
 * RemoveConnectionRequest runs against the user agent's GraphQL repository, and its result is
 * returned.
 */
package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import socialoperations.RemoveConnectionRequest

class GraphQlAgentCallLambda4(
    private val socialManager: SocialManager,
    private val opId: String,
) {
    suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        socialManager.ensureInitialized()
        return RemoveConnectionRequest(userAgent.graphQLRepository, opId).execute()
    }

}
