/*
 * Sends a social operation mutation for one player id and converts the reply into a NetflixResult
 * of SocialOperationResult. fetch builds the mutation, runs it, and hands the operation field to
 * parseResponse, while any ApolloException goes to errorResult instead. parseResponse maps the
 * operation's type name either to a success carrying the friends id or to an error from
 * SocialOperations with a fixed numeric code.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.SocialOperationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.EventCount
import com.netflix.nfgsdk.internal.graphql.data.type.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.UiLocale
import com.netflix.nfgsdk.internal.graphql.data.type.UserInput

class SocialOperationRequest constructor(private val client: GraphQLClient, private val playerId: String) {

    suspend fun fetch(): NetflixResult<SocialOperationResult> {
        val mutation = SocialOperationMutation(TestAllocations(playerId))

        // dataAssertNoErrors throws when the response carries GraphQL errors, so those cases reach
        // errorResult with only the exception message; the server's error list is not inspected
        // here.
        return try {
            parseResponse(client.mutate(mutation).dataAssertNoErrors.operation)
        } catch (exception: ApolloException) {
            errorResult(exception)
        }
    }

    private fun errorResult(apolloException: ApolloException): NetflixResult<SocialOperationResult> {
        // Network failures get -7 and all other Apollo failures get -1.
        val code: Int = if (apolloException is ApolloNetworkException) -7
                        else -1

        return NetflixResult.withError(code, apolloException.localizedMessage)
    }

    private fun parseResponse(simulateReaction: SocialOperationMutation.Operation?): NetflixResult<SocialOperationResult> {
        return if (simulateReaction == null) {
            NetflixResult.withError(-1, "Empty response from server")
        } else if (simulateReaction.typeName == UiLocale.type.name) {
            val id: String? = simulateReaction.friends?.id
            if (id != null) {
                SocialOperations.success(id)
            } else {
                SocialOperations.error(-1, "Null friends id response from server")
            }
        } else if (simulateReaction.typeName == EventCount.type.name) {
            SocialOperations.error(-6101, simulateReaction.details?.message)
        } else if (simulateReaction.typeName == GameAppVersion.type.name) {
            SocialOperations.error(-6105, simulateReaction.details?.message)
        } else if (simulateReaction.typeName == UserInput.type.name) {
            SocialOperations.error(-6106, simulateReaction.metadata?.value)
        } else if (simulateReaction.typeName == AndroidWebViewPackageInfo.type.name) {
            SocialOperations.error(-6111, simulateReaction.info?.text)
        } else if (simulateReaction.typeName == TimeZone.type.name) {
            SocialOperations.error(-6112, simulateReaction.status?.name)
        } else {
            // Unknown types also get -6106, the same code as the UserInput branch, so callers
            // cannot tell the two apart by code alone.
            SocialOperations.error(-6106, "unknown error response from server")

        }
    }

}
