/*
 * The status of a GraphQL call that failed on the network, as the game access check reports it:
 * no connection to the server (its host unknown, the connection refused) is NO_CONNECTIVITY, any
 * other network failure NETWORK_ERROR. Both are network errors, which the access workflow answers
 * from the offline state.
 */
package com.netflix.mediaclient.util

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import java.net.ConnectException
import java.net.UnknownHostException

object NetworkErrorMapper {
    @JvmStatic
    fun toStatusCode(e: ApolloNetworkException): StatusCode =
        when (e.cause) {
            is UnknownHostException, is ConnectException -> StatusCode.NO_CONNECTIVITY
            else -> StatusCode.NETWORK_ERROR
        }
}
