/*
 * Base of a platform agent that manages one part of the user's life cycle, named by managerName:
 * the platform's start runs clear, which reports the manager's status through notifyStatus.
 */
package com.netflix.mediaclient.service

import app.platform.agent.AppHost
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext

abstract class LifecycleManager(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    val logger: ClLogger,
) : AppHost(clientContext, dependencies) {

    abstract fun managerName(): String

    override fun getAgentName(): String = managerName()

    /** Brings the manager to its start state; it ends with notifyStatus. */
    abstract fun clear()

    override fun start() {
        clear()
    }

    fun notifyStatus(status: Status) {
        reportStatus(status)
    }
}
