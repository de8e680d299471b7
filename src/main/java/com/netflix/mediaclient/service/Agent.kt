/*
 * Contract for a platform agent: it tells which names it supports, reports readiness to listeners,
 * and exposes its name, GraphQL client and client context.
 */
package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

interface Agent : AgentComponent {
    fun isSupported(name: String): Boolean
    fun isReady(): Boolean
    fun addAgentReadyListener(listener: AgentReadyListener<in Agent>)
    val graphQLClient: GraphQLClient
    fun getAgentName(): String
    fun getSupportedNames(): List<String>
    fun getClientContext(): PlatformClientContext
}
