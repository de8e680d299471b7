/*
 * What the platform's start-up asks of every agent: the names of the agents it waits for, whether
 * its init has been started, and marking one of those agents as ready (true once all are).
 */
package com.netflix.mediaclient.service

interface AgentComponent {
    fun getDependencies(): List<String>

    fun isInitCalled(): Boolean

    fun addDependencyResolved(agentName: String): Boolean
}
