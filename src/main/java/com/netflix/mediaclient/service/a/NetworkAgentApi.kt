/*
 * Declares the network agent contract: an Agent that also sends data requests and exposes its
 * timeout, web client, GraphQL repository and request queue factory.
 */
package com.netflix.mediaclient.service.a

import com.netflix.mediaclient.net.RequestQueueFactory
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.webclient.WebClientAgent
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

interface NetworkAgentApi : Agent, DataRequestSender {
    fun getTimeoutMs(): Int

    fun getWebClient(): WebClientAgent

    override fun getGraphQLRepository(): GraphQLRepository

    fun getRequestQueueFactory(): RequestQueueFactory

    companion object
}
