/*
 * Groups the base URL, HTTP engine, optional coroutine dispatcher and auth-failure switch as one
 * network configuration contract.
 */
package com.netflix.nfgsdk.internal.graphql.client.config

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

interface NetworkConfig {
    val baseUrl: String
    /**
     * Nullable, so an implementation may leave the dispatcher unset.
     */
    val dispatcher: CoroutineDispatcher?
    val httpEngine: HttpEngine
    val authFailureEnabled: Boolean
}
