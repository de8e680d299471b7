/*
 * Composes the HTTP request for an operation against the config's server URL: a POST whose JSON
 * body holds the operation name, its variables and the persisted-query extension with the
 * operation id (the document is left out when the request says so).
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpRequestComposer

class GraphQlRequestComposer(serverUrl: String) : HttpRequestComposer {
    private val composer = DefaultHttpRequestComposer(serverUrl)

    override fun <D : Operation.Data> compose(apolloRequest: ApolloRequest<D>): HttpRequest =
        composer.compose(apolloRequest.newBuilder().sendApqExtensions(true).build())
}
