/*
 * Told once whether an agent came up: onReady with the agent, or onFailed.
 */
package com.netflix.mediaclient.service

interface AgentReadyListener<T : Agent> {
    fun onReady(agent: T)

    fun onFailed()
}
