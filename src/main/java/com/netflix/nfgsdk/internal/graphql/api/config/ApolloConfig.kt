/*
 * What NetflixApolloClient builds its Apollo client from: the GraphQL server URL, the HTTP engine
 * that carries requests, and an optional dispatcher.
 */
package com.netflix.nfgsdk.internal.graphql.api.config

import com.apollographql.apollo.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

interface ApolloConfig {
    val dispatcher: CoroutineDispatcher?

    fun httpEngine(): HttpEngine

    fun serverUrl(): String
}
