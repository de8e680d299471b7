/*
 * Contract for the platform object: user-agent listeners, a start/release lifecycle, a suspending
 * status query and access to the agent repository.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

interface NetflixPlatform {
    fun addUserAgentListener(listener: UserAgentListener)
    fun start()
    suspend fun getStatus(): Status
    fun getId(): String
    fun release()
    fun getAgentRepository(): AgentRepository
    fun isInitialized(): Boolean
    fun getName(): String
}
