/*
 * Supplies the Apollo client setup: a fixed server URL, plus one MetricsHttpEngine built over the
 * given queue and returned on every httpEngine call.
 */
package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.network.http.HttpEngine
import com.netflix.mediaclient.service.request.DataRequestQueue
import com.netflix.nfgsdk.internal.graphql.api.config.ApolloConfig
import com.netflix.nfgsdk.internal.graphql.impl.transport.http.MetricsHttpEngine
import kotlinx.coroutines.CoroutineDispatcher

class NetflixApolloConfig(private val url: String, metrics: DataRequestQueue) : ApolloConfig {
    private val engine = MetricsHttpEngine(metrics) // Use this for MSL transport
    /**
     * Only this class can set it and it never does, so it stays null and NetflixApolloClient falls
     * back to Dispatchers.IO.
     */
    override var dispatcher: CoroutineDispatcher? = null
        private set

    override fun httpEngine(): HttpEngine {
        return engine
    }

    override fun serverUrl(): String {
        return url
    }
}
