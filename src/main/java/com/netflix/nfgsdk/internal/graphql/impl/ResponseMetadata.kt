/*
 * What a GraphQL response says about its request, as results and their CL events carry it: the
 * request's id (the id Apollo gave the request the response answers).
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

object ResponseMetadata {
    @JvmStatic
    fun <D : Operation.Data> requestId(response: ApolloResponse<D>): String = response.requestUuid.toString()
}
