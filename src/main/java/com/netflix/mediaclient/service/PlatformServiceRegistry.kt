/*
 * The platform's ServiceRegistry: the app's foreground tracker, and the platform's agents by class
 * (the game session, the SDK config agent), the first agent that is of the class asked for.
 */
package com.netflix.mediaclient.service

import app.platform.agent.AgentRegistry
import com.netflix.mediaclient.android.app.AppForegroundTracker

class PlatformServiceRegistry(
    private val agents: AgentRegistry,
    private val foregroundTracker: AppForegroundTracker,
) : ServiceRegistry {
    override fun getForegroundTracker(): AppForegroundTracker = foregroundTracker

    override fun <T> getService(clazz: Class<T>): T? = agents.agents.values.firstOrNull { clazz.isInstance(it) }?.let(clazz::cast)
}
