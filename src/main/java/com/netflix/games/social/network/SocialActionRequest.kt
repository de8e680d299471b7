/*
 * Sends one social action, identified by actionId, as a GraphQL mutation and maps the name of the
 * returned action to a result. Only a block-status update returns data, which is the friend's id.
 * The notification and presence outcomes go through SocialOperations.withError with fixed codes
 * and the value of the matching field. Missing data and Apollo failures come back through
 * NetflixResult.withError.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.SocialActionMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.SocialGetPresenceStart
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationSelected

class SocialActionRequest(
    private val client : GraphQLClient,
    private val actionId: String
)  {

    suspend fun send(): NetflixResult<SocialOperationResult> {
        val mutation = SocialActionMutation(SocialActionSelected(actionId))
        try {
            val response = client.mutate(mutation)
            try {
                val data = response.dataAssertNoErrors.socialAction
                data?.let {
                    // The reply is matched by comparing its name with the names of the generated
                    // schema types, and the first match returns. If the friend id is null, the
                    // result is error -1 instead of data.
                    if (it.name == SocialBlockStatusUpdated.type.name) {
                        return SocialOperations.withData(it.friends?.id
                            ?: return SocialOperations.withError(
                                -1,
                                "Null friends id response from server"
                            ))
                    }
                    if (it.name == SocialNotificationPresented.type.name) {
                        return SocialOperations.withError(-6202, data.validation?.value)
                    }
                    if (it.name == SocialGetPresenceStart.type.name) {
                        return SocialOperations.withError(-6204, data.presence?.value)
                    }
                    if (it.name == SocialNotificationSelected.type.name) {
                        return SocialOperations.withError(-6205, data.notification?.value)
                    }

                    // Every path inside let returns, so the elvis below is reached only when
                    // socialAction is null.
                    return SocialOperations.withError(-6201, "unknown error response from server")
                }?: return NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
            } catch (e: ApolloException) {
                // Server errors are not inspected here. The code is -7 for a network exception and
                // -1 otherwise, with the exception's message.
                val code = if (e is ApolloNetworkException) -7 else -1
                return NetflixResult.withError(code, e.localizedMessage)
            }
        } catch (e: ApolloException) {
            val code = if (e is ApolloNetworkException) -7 else -1
            return NetflixResult.withError(code, e.localizedMessage)
        }
    }
}
