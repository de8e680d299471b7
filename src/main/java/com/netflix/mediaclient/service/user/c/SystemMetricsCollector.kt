/*
 * Fetches the account over GraphQL and turns it into a UserAgent.CompositeMetrics result.
 * refreshAccount runs the account query and maps the details with GameAccountMapper on success.
 * Missing details and thrown exceptions both go through errorResult, so callers get a status code
 * with null data instead of an exception.
 */
package com.netflix.mediaclient.service.user.c

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccountMapper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.FriendsType

class SystemMetricsCollector(private val graphQlClient: GraphQLClient) {
    suspend fun refreshAccount(): UserAgent.CompositeMetrics {
        try {
            val response = graphQlClient.query(AccountQuery(FriendsType.SQUARE_320))
            val data = response.dataAssertNoErrors
            // A response without an account or without its details is reported as an internal
            // error, not a network error.
            val accountDetails = data.account()?.details() ?: return errorResult(StatusCode.INTERNAL_ERROR)

            val metrics = GameAccountMapper.map(accountDetails)
            return UserAgent.CompositeMetrics(StatusCode.OK, metrics)
        } catch (handleException: Exception) {
            Log.error("nf_refreshaccountrequest", handleException.localizedMessage ?: "Refresh Failed.", handleException)
            // Only ApolloNetworkException maps to NETWORK_ERROR. Any other exception becomes
            // INTERNAL_ERROR, including one from the query or from GameAccountMapper.
            return errorResult(
                if (handleException is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR
            )
        }
    }

    companion object {
        // Reports the failure as an identity error event and returns a result without data
        private fun errorResult(statusCode: StatusCode): UserAgent.CompositeMetrics {
            // The event carries the status's numeric value as text and its enum name. The session
            // id and SDK type are read from NetflixPlatformProvider each time this runs.
            Logger.logEvent(ErrorOccurred(null, ErrorType.identity, null, ErrorDetails(statusCode.getValue().toString(), statusCode.name, null, null, null), NetflixPlatformProvider.gamePlaySessionId, NetflixPlatformProvider.gameSdkType, null))
            return UserAgent.CompositeMetrics(statusCode, null)
        }
    }
}
