/*
 * Lookup of the platform's agents by class or name, and readiness listeners on them.
 */
package com.netflix.mediaclient.service

interface AgentRepository {
    fun getAgentByName(agentName: String): Agent?

    fun <T : Agent> getAgent(clazz: Class<T>): T?

    fun <T : Agent> addAgentReadyListener(agentClass: Class<T>, listener: AgentReadyListener<in T>)
}
