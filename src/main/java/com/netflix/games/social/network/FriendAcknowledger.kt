/*
 * Acknowledges a list of friends with one GraphQL mutation and, on success, hands the same list
 * back. The constructor turns every entry into a WebBridgeInit that holds its ucid and the current
 * time as an ISO-8601 string. It then builds AcknowledgeFriendsMutation once from those entries.
 * acknowledge sends the mutation through GraphqlClient, checks the result's __typename and maps
 * every failure to a NetflixResult error. When a response was received, errorResult can use the
 * server's own error list.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageReceived
import com.netflix.nfgsdk.internal.graphql.data.type.InitializationRestart
import com.netflix.nfgsdk.internal.graphql.data.type.UnrecoverableError
import com.netflix.nfgsdk.internal.graphql.data.type.WebBridgeInit
import java.time.Instant

class FriendAcknowledger(private val client: GraphqlClient, private val friends : List<SocialPlayerEntry>) {
    private val mutation : Mutation<AcknowledgeFriendsMutation.Data>

    init {
        // Timestamps are taken at construction, not when acknowledge runs, and each entry calls
        // Instant.now() separately. An empty list gives a mutation with no requests.
        val requests = friends
            .map { WebBridgeInit(it.ucid, Optional.Present(Instant.now().toString())) }

        mutation = AcknowledgeFriendsMutation(
            requests
        )
    }

    suspend fun acknowledge() : NetflixResult<List<SocialPlayerEntry>> {
        return try {
            // This local response shadows the mutation field. The inner catch passes it to
            // errorResult, while the outer catch has no response and passes null.
            val mutation = client.mutate(mutation)
            try {
                val data = mutation.dataAssertNoErrors
                val peresult = data.result

                // Success returns the constructor's list unchanged, not anything parsed from the
                // response.
                if (peresult.__typename == BridgeMessageReceived.type.name) {
                    return NetflixResult.withData(friends)
                }

                if (peresult.__typename == InitializationRestart.type.name
                    || peresult.__typename == UnrecoverableError.type.name) {
                    val data = peresult?.onInitializationRestart
                    // Either failure variant may carry the message. onInitializationRestart is
                    // tried first, then onUnrecoverableError, and the fixed text is used only if
                    // both are null.
                    val mssg : String? = data?.message ?: peresult?.onUnrecoverableError?.message

                    return NetflixResult.withError(-1,
                        mssg ?: "Failed to acknowledge friend")

                }

                // Any other __typename becomes code -1 with a message naming the type that came
                // back.
                NetflixResult.withError(-1,
                        "Unknown type: ${peresult?.__typename} returned")
            } catch (e: ApolloException) {
                errorResult(e, mutation)
            }
        } catch (e: ApolloException) {
            errorResult<List<SocialPlayerEntry>>(e, null)
        }
    }

    // Prefers the first GraphQL error message of the response over the exception's message
    private fun <T> errorResult(e: ApolloException, mutation: ApolloResponse<AcknowledgeFriendsMutation.Data>?) : NetflixResult<T> {
        // Only ApolloNetworkException gives -7; any other ApolloException gives -1.
        val code = when (e) {
            is ApolloNetworkException -> -7
            else -> -1
        }

        var errorMsg : String? = e.localizedMessage

        // Only the inner catch supplies a response. A null or empty errors list leaves
        // localizedMessage in place.
        if (mutation != null) {
            val errors = mutation.errors
            if (!errors.isNullOrEmpty()) {
                errorMsg = errors[0].message
            }
        }

        return NetflixResult.withError(code, errorMsg)
    }
}
