/*
 * Base of a platform agent that is built from parts which reach the platform's other agents: when
 * the platform starts it, setup gets the platform's registry (the collector), then doInit runs, and
 * the agent ends its start with initCompleted. It is also the coroutine scope of its own work,
 * on the main thread unless a launch names another dispatcher.
 */
package com.netflix.mediaclient.service

import android.content.Context
import app.platform.agent.AppHost
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import kotlin.coroutines.CoroutineContext

abstract class CompositeAgent(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    val logger: ClLogger,
) : AppHost(clientContext, dependencies), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val appContext: Context
        get() = application

    /** The platform's registry of agents, which the platform hands in before the start. */
    open val collector: Holder
        get() = serviceProvider()

    fun getContext(): Context = appContext

    fun getPlatformClientContext(): PlatformClientContext = clientContext

    /** The registry under the name the device-auth and MSL agents read it by. */
    fun getAgentContext(): Holder = collector

    /** The package the agent runs in, which its log lines name. */
    fun getAgentTag(): String = appContext.packageName

    /** Takes the registry before doInit; a subclass builds its parts from it here. */
    open fun setup(builder: Holder) {
    }

    /** The agent's own start; it ends, now or later, with initCompleted. */
    @Throws(JSONException::class)
    protected abstract fun doInit()

    fun initCompleted(status: Status) {
        reportStatus(status)
    }

    override fun initialize() {
        setup(collector)
        doInit()
    }
}
