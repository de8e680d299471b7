/*
 * Builds one ApolloClient from an ApolloClientConfig while the factory is constructed, using an
 * HTTP transport that sends to the configured server URL through the configured engine and a
 * dispatcher for requests, with automatic persisted queries when the config asks for them.
 */
package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.config.ApolloClientConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ApolloClientFactory(private val config: ApolloClientConfig) {

    /**
     * Falls back to Dispatchers.IO when the config supplies no dispatcher, and is declared above
     * apolloClient so it is already set when that initializer reads it.
     */
    private val dispatcher: CoroutineDispatcher = config.dispatcher() ?: Dispatchers.IO

    init {
        Log.d(logTag, "Building ApolloClient")
    }

    val apolloClient: ApolloClient = run {
        val networkTransport = HttpNetworkTransport.Builder()
            .httpRequestComposer(DefaultHttpRequestComposer(config.serverUrl()))
            .httpEngine(config.httpEngine())
            .build()

        ApolloClient.Builder()
            .requestedDispatcher(dispatcher)
            .networkTransport(networkTransport)
            .let { builder ->
                if (config.useAutoPersistedQueries()) {
                    // Both hashed-query requests and full-document retries go out as POST, in
                    // place of the library's default GET for hashed queries.
                    builder.autoPersistedQueries(
                        HttpMethod.Post,
                        HttpMethod.Post
                    )
                } else {
                    builder
                }
            }
            .build()
    }

    companion object : LogTag("NetflixApolloClient")
}
