/*
 * The raw form of an Apollo response that a result keeps beside its mapped value (see
 * com.netflix.games.ResultAndRaw): the response itself, with its headers and errors.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

fun <D : Operation.Data> rawResponse(response: ApolloResponse<D>): ApolloResponse<D> = response
