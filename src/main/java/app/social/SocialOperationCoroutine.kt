package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import graphql.GraphQLSocialRequest

/**
 * Runs a GraphQLSocialRequest for the given topic with the user's GraphQL repository.
 */
internal class SocialOperationCoroutine(private val owner: SocialManager, private val topic: String) {
    suspend operator fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        // Owner preparation always finishes before the request is built, on every call.
        SocialManager.prepareOperation(owner);
        return GraphQLSocialRequest(userAgent.graphQLRepository, topic).execute();
    }
}
