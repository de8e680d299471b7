/*
 * Adapts an NrtsAgent to ConnectionProvider by forwarding to the ConnectionAgent found in the
 * agent's registry.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.connection.Connection
import com.netflix.mediaclient.service.connection.ConnectionAgent
import com.netflix.mediaclient.service.connection.ConnectionListener

internal class AgentBridge(private val agent: NrtsAgent) : ConnectionProvider {
    /**
     * Looked up on first use; if the registry has no ConnectionAgent, requireNotNull throws
     * IllegalArgumentException from whichever method touched it first.
     */
    private val metric: Connection by lazy {
        requireNotNull(agent.agentRegistry().getAgent(ConnectionAgent::class.java)) as ConnectionAgent
    }

    override fun isConnected() = metric.getState() == Connection.State.OPEN

    override fun setListener(listener: ConnectionListener) {
        metric.setListener(listener)
    }

    override fun send(message: String): Boolean {
        metric?.send(message) ?: return false
        return true
    }
}
