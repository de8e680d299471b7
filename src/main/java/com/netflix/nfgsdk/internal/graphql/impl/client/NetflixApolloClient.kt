/*
 * Builds one ApolloClient at construction from an ApolloConfig and hands it out through client().
 * Requests pass through the persisted-query interceptor and then an HTTP transport. That
 * transport's composer targets the config's server URL and its engine comes from the config.
 */
package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.Loggable
import com.netflix.nfgsdk.internal.graphql.api.config.ApolloConfig
import com.netflix.nfgsdk.internal.graphql.impl.request.GraphQlRequestComposer
import com.netflix.nfgsdk.internal.graphql.impl.request.PersistedQueryInterceptor
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Suppress("SuspiciousIndentation")
class NetflixApolloClient(private val config: ApolloConfig) : ApolloClientProvider {
    private companion object : Loggable("NetflixApolloClient")

    /**
     * Read only once, in init, so reassigning it later does not change the dispatcher of the
     * already built client.
     */
    var dispatcher: CoroutineDispatcher = config.dispatcher?: Dispatchers.IO
    private val apolloClient: ApolloClient

    init {
        Log.d(logTag, "Building ApolloClient")

        val builder = ApolloClient.Builder()
            .dispatcher(dispatcher)

        val transportBuilder = HttpNetworkTransport.Builder()
        transportBuilder.httpRequestComposer(GraphQlRequestComposer(config.serverUrl()))
        transportBuilder.httpEngine(config.httpEngine())

        // The QoE metrics interceptor is added only when QoeApi.current() and its metrics() are
        // both non-null; otherwise the transport runs without it.
        QoeApi.current()?.metrics()?.let {
            transportBuilder.addInterceptor(it.httpInterceptor)
        }

        builder.networkTransport(transportBuilder.build())

        // With these arguments, queries and mutations both go out as POST.
        builder.addInterceptor(
            PersistedQueryInterceptor(
            queryMethod = HttpMethod.Post,
            mutationMethod = HttpMethod.Post,
        ))



        apolloClient = builder.build()
    }
    fun client(): ApolloClient {
        return apolloClient
    }

    override fun apolloClient() = client()
}
