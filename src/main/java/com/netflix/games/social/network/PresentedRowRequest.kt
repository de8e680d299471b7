/*
 * Sends one mutation carrying the row id through the GraphQL client and turns the reply into a
 * NetflixResult. Running the call and reading its data are guarded separately, so an Apollo
 * failure at either stage becomes an error result instead of an exception. The typename of the
 * returned payload decides between success and error.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PresentedRowMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PresentedRowError
import com.netflix.nfgsdk.internal.graphql.data.type.PresentedRowInput
import com.netflix.nfgsdk.internal.graphql.data.type.PresentedRowSuccess

internal class PresentedRowRequest(
    private val client: GraphQLClient,
    private val rowId: String,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(): NetflixResult<SocialOperationResult> {
        val generatedResponse =
            try {
                // create presented row generated request
                client.executeMutation(PresentedRowMutation(PresentedRowInput(rowId)))
            } catch (e: ApolloException) {
                // A network failure reports -7 and any other Apollo failure reports -1, each with
                // the exception's localized message.
                return NetflixResult.withError(
                    if (e is ApolloNetworkException) -7 else -1,
                    e.localizedMessage,
                )
            }
        return try {
            // Any ApolloException raised while reading the data goes to the catch below, which
            // uses the same -7 or -1 mapping.
            val presentedRow = (generatedResponse.dataAssertNoErrors as PresentedRowMutation.Data).presentedRow()

            if (presentedRow == null) {
                NetflixResult.withError(-1, "Empty response from server")
            } else {
                // A success payload needs a non-null friends id. An error payload yields -6205
                // with the player id as the message, and any other typename yields -6203.
                when (presentedRow.typename()) {
                    PresentedRowSuccess.type.name -> {
                        // The elvis `return` leaves collect itself with -1, not just this branch.
                        SocialOperations.operations.success(presentedRow.friends()?.id() ?: return SocialOperations.operations.error(-1, "Null friends id response from server"))
                    }
                    PresentedRowError.type.name -> SocialOperations.operations.error(-6205, presentedRow.player()?.id())
                    else -> SocialOperations.operations.error(-6203, "unknown error response from server")
                }
            }
        } catch (e: ApolloException) {
            NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage,
            )
        }
    }
}
