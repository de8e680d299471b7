/*
 * Contract for the platform object: user-agent listeners, a start/release lifecycle, a suspending
 * status query and access to the agent repository (as the SDK's start and its APIs reach it).
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

interface NetflixPlatform {
    fun addUserAgentListener(listener: UserAgentListener)
    fun removeUserAgentListener(listener: UserAgentListener)
    fun start()
    suspend fun getStatus(): Status

    /** Suspends until the platform has finished initializing and returns how it went. */
    suspend fun awaitInitialization(): Status = getStatus()
    fun getId(): String
    fun release()
    fun getAgentRepository(): AgentRepository
    fun isInitialized(): Boolean
    fun getName(): String

    /** Starts the agents once; gives the outcome, or NOT_INITIALIZED while it is still pending. */
    fun initialize(): Status
    fun reportingId(): String
    fun agents(): AgentRegistry
    fun getServiceProvider(): AgentRegistry

    /** The services the access service looks up: the app's foreground tracker and the agents by class. */
    fun getServiceRegistry(): ServiceRegistry

    /** The same services under the name the UI reads them by. */
    fun getServiceLocator(): ServiceRegistry = getServiceRegistry()

    /** The agents, under the name the QoE and social code read them by. */
    val agentProvider: AgentRegistry
        get() = agents()
}
