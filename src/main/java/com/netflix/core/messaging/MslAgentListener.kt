/*
 * Adapts AgentManager's ready and failed callbacks to a suspended coroutine. A ready agent resumes
 * it with the agent's GraphQLClient, and a failure resumes it with a RuntimeException that the
 * awaiting call rethrows.
 */
package com.netflix.core.messaging

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with the MSL agent's client once the agent is ready.
 */
class MslAgentListener(private val continuation: Continuation<GraphQLClient>) : AgentReadyListener {

    fun complete(agent: MslAgent) {
        continuation.resume(agent.getClient())
    }

    override fun onFailed() {
        continuation.resumeWithException(RuntimeException("MslAgent failed to initialize."))
    }

    /**
     * The cast assumes the agent was requested as MslAgent::class, as awaitMslAgent does.
     */
    override fun onReady(agent: Agent?) {
        complete(agent as MslAgent)
    }
}
