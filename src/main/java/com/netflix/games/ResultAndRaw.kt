/*
 * Pairs a NetflixResult with the raw GraphQL response it was read from, when one was received;
 * traceId is the response's trace header.
 */
package com.netflix.games

import com.apollographql.apollo.api.ApolloResponse
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

data class ResultAndRaw<T>(val result: NetflixResult<T>, val rawResponse: ApolloResponse<*>?) {
    val traceId: String?
        get() = rawResponse?.let { ResponseUtils.traceId(it) }
}
