/*
 * Asks the server, through a GraphQL mutation keyed by the client id and sent with the stored
 * profile GUID, for a string, and returns it inside a NetflixResult instead of throwing. fetch
 * suspends on the caller's coroutine, and every failure it detects becomes an error result with a
 * numeric code.
 */
package com.netflix.mediaclient.service.user.graphql

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ProfileGuidMutation

public class ProfileGuidRequest(
    private val profileGuid: String?,
    private val clientId: String,
    private val graphQlClient: GraphQLClient
) {

    public suspend fun fetch(): NetflixResult<String> {
        return try {
            // A null GUID fails at once with -1, so no request is sent.
            if (profileGuid == null) {
                return NetflixResult.withError(-1, "Profile GUID is null.")
            }
            val mutation = ProfileGuidMutation(clientId)
            val response = graphQlClient.executeMutation(mutation, profileGuid = profileGuid)
            // Any GraphQL error fails the whole call, even when data also came back; the messages
            // are joined with ", ".
            response.errors?.let {
                val message = "GraphQL errors: ${it.joinToString { it.message }}"
                return NetflixResult.withError(-1, message)
            }
            val data = response.data
            val obtainedGuid = data?.result
            if (obtainedGuid == null) {
                return NetflixResult.withError(-1, "Received nil response from server.")
            }
            val success = obtainedGuid.success
            val error = obtainedGuid.error
            // success is checked first, so when both success and error are set, the error is
            // ignored.
            return if (success != null) {
                NetflixResult.withData(success.payload?.value)
            } else if (error != null) {
                NetflixResult.withError(-1, error.message)
            } else {
                NetflixResult.withError(-1, "An unknown error occurred.")
            }
        } catch (e: ApolloException) {
            // -7 marks a network failure, -1 any other failure
            val statusCode = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            // Only Apollo exceptions are caught here; any other exception reaches the caller.
            NetflixResult.withError(statusCode, e.localizedMessage)
        }
    }

    public companion object {
    }
}
