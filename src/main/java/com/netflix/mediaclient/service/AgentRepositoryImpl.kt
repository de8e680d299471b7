/*
 * Indexes the given agents by name and shares services among them: an activity-lifecycle tracker
 * registered on the Application, a store API and a started handler thread. Typed lookup and
 * ready-listener registration both resolve an agent by class.
 */
package com.netflix.mediaclient.service

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityLifecycleTracker
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.lifecycle.LifecycleProvider

class AgentRepositoryImpl(clientContext: PlatformClientContext, agents: List<Agent>) : AgentRepository {

    /**
     * associateBy keeps the last agent for a duplicate name. LinkedHashMap keeps insertion order,
     * which decides which agent getAgent finds first.
     */
    private val agentsByName: MutableMap<String, Agent> = LinkedHashMap<String, Agent>().apply {
        putAll(agents.associateBy { it.getAgentName() })
    }

    /**
     * This one tracker serves as both the ActivityTracker and the LifecycleProvider.
     */
    @JvmField
    var callbacks: ActivityLifecycleTracker = ActivityLifecycleTracker()
    /**
     * Properties initialize in declaration order, so NgpStoreApi.create receives this repository
     * while agentsByName and callbacks are set and handlerThread is still null.
     */
    private val storeApi: NgpStoreApi = NgpStoreApi.create(clientContext, this)
    private val handlerThread: HandlerThread = HandlerThread("nfagent").apply {
        start()
    }

    init {
        // The client context's Context must be an Application, or this cast throws
        // ClassCastException during construction.
        val application = clientContext.getContext() as Application
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    override fun getActivityTracker(): ActivityTracker {
        return callbacks
    }

    override fun getStoreApi(): NgpStoreApi {
        return storeApi
    }

    override fun getHandlerThread(): HandlerThread {
        return handlerThread
    }

    override fun getLifecycleProvider(): LifecycleProvider {
        return callbacks
    }

    override fun getAgentByName(agentName: String): Agent? {
        return agentsByName.get(agentName)
    }

    override fun <T : Agent> getAgent(clazz: Class<T>): T? {
        // Takes the first agent in insertion order that is an instance of clazz, so a subclass of
        // clazz also matches.
        val agent = agentsByName.values.firstOrNull { clazz.isInstance(it) }
        return agent as? T
    }

    override fun <T : Agent> addAgentReadyListener(
        agentClass: Class<T>,
        listener: AgentReadyListener<in T>
    ) {
        // Unlike NetflixPlatformProvider, an unknown agent class here throws rather than calling
        // onFailed.
        val agent = getAgent<T>(agentClass)
            ?: throw IllegalStateException("Agent is not supported: ${agentClass.simpleName}")

        Log.d(TAG, "Adding listener $listener to agent ${agent.getAgentName()}")
        // The cast only widens the listener's type so it fits Agent.addAgentReadyListener.
        @Suppress("UNCHECKED_CAST")
        agent.addAgentReadyListener(listener as AgentReadyListener<in Agent>)
    }

    companion object {
        private const val TAG = "nf_AgentRepositoryImpl"
    }
}
