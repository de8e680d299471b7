/*
 * Reports a diff model to the server with an update mutation and, on success, hands back the
 * model's own diffId. Each input field is wrapped with Optional.presentIfNotNull. As a result,
 * null values in the model, or a null globalUserId, are left out of the input instead of being
 * sent as null.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.DiffModel
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.UpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.LatestDiffInput

class LatestDiffRequest(
    private val client : GraphQLClient,
    private val m: DiffModel,
    private val globalUserId: String?
)  {

    suspend fun send(): NetflixResult<SocialOperationResult> {
        val mutation = UpdateMutation(
            LatestDiffInput(
                userId = Optional.presentIfNotNull(globalUserId),
                ownerId = Optional.presentIfNotNull(m.ownerId),
                titleId = Optional.presentIfNotNull(m.title),
                reason = Optional.presentIfNotNull(m.reason),
                source = Optional.presentIfNotNull(m.source)
            )
        )
        try {
            val response = client.mutate(mutation)
            try {
                val diffData = response.dataAssertNoErrors.result
                diffData?.let {
                    // Only a flag value equal to true counts as success. False or null gives -6401
                    // with no message.
                    if (it.flag.value == true) {
                        // The id comes from the model passed in, not from the response.
                        return SocialOperations.withData(m.diffId)
                    }
                    return SocialOperations.withError(-6401, null)
                }?: return NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
            } catch (e: ApolloException) {
                // As in the other requests, a network exception maps to -7 and any other Apollo
                // exception maps to -1.
                val code = if (e is ApolloNetworkException) -7 else -1
                return NetflixResult.withError(code, e.localizedMessage)
            }
        } catch (e: ApolloException) {
            val code = if (e is ApolloNetworkException) -7 else -1
            return NetflixResult.withError(code, e.localizedMessage)
        }
    }
}
