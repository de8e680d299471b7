/*
 * Told each agent's init result; the platform's AgentStatusHandler starts the agents waiting on it.
 */
package app.platform.agent

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent

interface AgentStatusListener {
    fun onAgentStatus(agent: Agent, status: Status)
}
