/*
 * Reloads the signed-in account with its profiles from the server and hands it back as the
 * client's AccountData together with the status code of the fetch.
 */
package com.netflix.mediaclient.service.user.account

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.ProfileImageSize
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import kotlin.coroutines.cancellation.CancellationException

class AccountDataFetcher(private val graphQlClient: GraphQLClient) {

    /** A reply without an account gives UNEXPECTED_RESPONSE and no data. */
    suspend fun fetch(): UserAgent.RefreshAccountResult =
        try {
            val account = graphQlClient.query(RefreshAccountQuery(ProfileImageSize.SIZE_320)).dataAssertNoErrors.account
            if (account == null) {
                UserAgent.RefreshAccountResult(StatusCode.UNEXPECTED_RESPONSE, null)
            } else {
                UserAgent.RefreshAccountResult(StatusCode.OK, AccountHelper.toAccountData(account.accountFields))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "refresh account failed: ${e.localizedMessage}")
            UserAgent.RefreshAccountResult(
                if (e is ApolloNetworkException) StatusCode.NET_GENERAL_NETWORK_ERROR else StatusCode.INTERNAL_ERROR,
                null,
            )
        }

    companion object {
        private const val TAG = "nf_userAgent_refresh"
    }
}
