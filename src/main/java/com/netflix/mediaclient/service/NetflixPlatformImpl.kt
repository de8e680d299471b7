/*
 * The platform: its agents (by name and class in the AgentRegistry) and their start-up. initialize
 * starts every agent that waits for none; AgentStatusHandler starts each other agent once all it
 * waits for are ready, and calls onInitComplete when all are ready or one fails. The platform's
 * listeners then hear the outcome once. initialize returns at once with the status so far (the
 * agents report on the main thread); getStatus suspends until the outcome is known.
 */
package com.netflix.mediaclient.service

import android.os.Handler
import android.os.Looper
import app.platform.agent.AgentGraph
import app.platform.agent.AgentRegistry
import app.platform.agent.AgentStatusHandler
import app.platform.agent.AppHost
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppForegroundTracker
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class NetflixPlatformImpl(
    private val clientContext: PlatformClientContext,
    private val agents: List<Agent>,
    agentsToInitOnError: List<Agent>,
    /** The app's visibility tracker, registered on the Application by whoever creates the platform. */
    private val foregroundTracker: AppForegroundTracker? = null,
) : NetflixPlatform {
    private val id = UUID.randomUUID().toString()
    val agentGraph = AgentGraph(agents, agentsToInitOnError)

    @get:JvmName("agentRegistryProperty")
    val agentRegistry = AgentRegistry(clientContext, agents)
    val handler = Handler(Looper.getMainLooper())
    val retryRunnable = Runnable { initialize() }
    var initStartTime = 0L
        private set

    private val statusHandler = AgentStatusHandler(this)
    private val platformListeners = CopyOnWriteArrayList<NetflixPlatformListener>()
    private val userAgentListeners = CopyOnWriteArrayList<UserAgentListener>()
    private var initStarted = false

    @Volatile
    private var initStatus: Status? = null

    init {
        agents.filterIsInstance<AppHost>().forEach { it.serviceProvider = agentRegistry }
    }

    /** Starts the agents once; gives the outcome, or NOT_INITIALIZED while it is still pending. */
    override fun initialize(): Status {
        synchronized(this) {
            if (!initStarted) {
                initStarted = true
                initStartTime = System.currentTimeMillis()
                handler.post { startAgents() }
            }
        }
        return initStatus ?: CommonStatus.NOT_INITIALIZED
    }

    private fun startAgents() {
        Log.debug(TAG, "starting ${agentGraph.agentMap.size} agents")
        // From the list, not the by-name map: agents whose names are hidden strings all share one name there.
        val roots = agents.filter { it.getDependencies().isEmpty() }
        if (roots.isEmpty()) {
            onInitComplete(CommonStatus.OK, null)
        }
        roots.forEach { (it as AppHost).initialize(statusHandler) }
    }

    /** The outcome of start-up: [agent] is the one that failed, null when all came up. */
    fun onInitComplete(status: Status, agent: Agent?) {
        val (platforms, users) = synchronized(this) {
            if (initStatus != null) return
            initStatus = status
            platformListeners.toList() to userAgentListeners.toList()
        }
        val took = System.currentTimeMillis() - initStartTime
        Log.debug(TAG, "platform init ${status.getStatusCode()} after $took ms" + (agent?.let { " (${it.getAgentName()})" } ?: ""))
        val userAgent = agentRegistry.getAgent(UserAgent::class.java)
        if (status.isSuccess() && userAgent != null) {
            platforms.forEach { it.onInitialized(userAgent) }
            users.forEach { it.onUserAgentReady(userAgent) }
        } else {
            platforms.forEach { it.onInitializationFailed(status) }
            users.forEach { it.onUserAgentFailed(status) }
        }
    }

    override fun agents(): AgentRegistry = agentRegistry

    fun getAgentRegistry(): AgentRegistry = agentRegistry

    override fun getServiceProvider(): AgentRegistry = agentRegistry

    private val serviceRegistry by lazy { PlatformServiceRegistry(agentRegistry, foregroundTracker!!) }

    override fun getServiceRegistry(): ServiceRegistry = serviceRegistry

    override fun reportingId(): String = id

    fun <T : Agent> registerAgentReadyListener(agentClass: Class<T>, listener: AgentReadyListener<in T>) {
        agentRegistry.addAgentReadyListener(agentClass, listener)
    }

    /** A listener added after start-up is told the outcome at once. */
    fun addListener(listener: NetflixPlatformListener) {
        val status = synchronized(this) {
            platformListeners.add(listener)
            initStatus
        } ?: return
        val userAgent = agentRegistry.getAgent(UserAgent::class.java)
        if (status.isSuccess() && userAgent != null) listener.onInitialized(userAgent) else listener.onInitializationFailed(status)
    }

    fun addPlatformListener(listener: NetflixPlatformListener) = addListener(listener)

    override fun addUserAgentListener(listener: UserAgentListener) {
        val status = synchronized(this) {
            userAgentListeners.add(listener)
            initStatus
        } ?: return
        val userAgent = agentRegistry.getAgent(UserAgent::class.java)
        if (status.isSuccess() && userAgent != null) listener.onUserAgentReady(userAgent) else listener.onUserAgentFailed(status)
    }

    override fun removeUserAgentListener(listener: UserAgentListener) {
        userAgentListeners.remove(listener)
    }

    override fun start() {
        initialize()
    }

    override suspend fun getStatus(): Status = initStatus ?: suspendCancellableCoroutine {
        addUserAgentListener(NetflixPlatformImplStatusListener(it, this))
    }

    override fun getId(): String = id

    override fun release() {
        handler.removeCallbacks(retryRunnable)
        platformListeners.clear()
        userAgentListeners.clear()
    }

    override fun getAgentRepository(): AgentRepository = agentRegistry

    override fun isInitialized(): Boolean = initStatus?.isSuccess() == true

    override fun getName(): String = "NetflixPlatform"

    companion object {
        private const val TAG = "nf_platform"
    }
}
