/*
 * Gives each service agent a shared life cycle: a single init, failure reporting, passing the
 * result to listeners, and dependency tracking. init marks the agent as started and runs the
 * subclass's initialize on this scope's coroutine context, which is Dispatchers.Default by
 * default. A thrown error is logged, sent to the crash reporter and the analytics logger, and
 * turned into an INTERNAL_ERROR completion. onInitComplete stores the status, then notifies the
 * init listener and every queued ready listener on the main thread. Listeners added after that are
 * answered immediately from the stored status.
 */
package com.netflix.mediaclient.service

import android.content.Context

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeUtils
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException

import kotlin.coroutines.CoroutineContext

/**
 * Base class for service agents.
 */
abstract class ServiceAgent(
    @get:JvmName("clientContextProperty") val clientContext: PlatformClientContext,
    @get:JvmName("dependenciesProperty") val dependencies: List<String>,
    val logger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.Default
) : Agent, CoroutineScope {
    /**
     * Set once by init and never reset, so each agent initializes at most once.
     */
    private var initCalled = false
    private var initListener: AgentInitListener? = null
    /**
     * Null until onInitComplete runs; isInitialized and isInitFailed both return false while it is
     * null.
     */
    private var initStatus: Status? = null
    /**
     * Holds listeners that arrive before a final status. It is guarded by its own lock and emptied
     * by onInitComplete after they are notified.
     */
    private val readyListeners: MutableList<AgentReadyListener<Agent>> = mutableListOf()
    /**
     * Written inside the init coroutine just before initialize, so the duration that
     * onInitComplete logs covers the subclass's work.
     */
    private var startTime: Long = 0
    private val crashReporter = CrashReporterProvider.crashReporter()
    val appContext: Context = clientContext.getContext()
    val packageName: String = appContext.packageName
    /**
     * Must be assigned before graphQLClient is read, or the lateinit access throws.
     */
    open lateinit var collector: MetricsCollector
    @JvmField
    var valid: Boolean = true

    // Keeps track of each dependency and will be set to true after the dependency initialized successfully.
    private val dependencyStates: MutableMap<String, Boolean> = dependencies.associateWith { false }
        .toMutableMap()

    /**
     * True as soon as init has been called, not when initialization finishes; isInitialized
     * reports a successful result.
     */
    override fun isInitCalled(): Boolean = initCalled

    override fun isReady(): Boolean = isInitialized()

    override fun getClientContext(): PlatformClientContext = clientContext

    override fun getDependencies(): List<String> = dependencies

    @Throws(JSONException::class)
    /**
     * Method to be implemented by subclass for its initialization logic.
     */
    protected abstract fun initialize()

    @Synchronized
    /**
     * Initializes the agent. Subclass should implement its initialization logic in [initialize] method.
     */
    fun init(listener: AgentInitListener?) {
        Log.d(LOG_TAG, "Request to init agent: ${getAgentName()}")

        // A repeated call throws in debuggable builds and is otherwise ignored, so the first
        // listener stays in place.
        if (initCalled) {
            val e = IllegalStateException("${getAgentName()} init already called!")
            if (DebugUtils.isDebuggable()) throw e
            return
        }

        // Set before launching, so a concurrent second call that is blocked on the same monitor
        // sees it and returns.
        initCalled = true
        initListener = listener

        launch {
            Log.d(LOG_TAG, "Initializing agent: ${getAgentName()}")
            startTime = TimeUtils.now()
            try {
                // Only the failure path below calls onInitComplete. On success, listeners are
                // notified only once something calls onInitComplete with a status.
                initialize()
            } catch (throwable: Throwable) {
                val message = "Failed to initialize agent ${getAgentName()}"
                crashReporter.leaveBreadcrumb("$message, Throwable=${throwable.message}")
                crashReporter.logHandledException(throwable)
                Log.e(LOG_TAG, throwable, message)
                val status: Status = CommonStatus.INTERNAL_ERROR
                logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.drm,
                        null,
                        ErrorDetails(
                            "${status.getStatusCode().name}",
                            "${status.getStatusCode().getValue()}",
                            true,
                            Log.getStackTraceString(throwable),
                            arrayOf(message)
                        ),
                        NetflixPlatformProvider.gamePlaySessionId,
                        NetflixPlatformProvider.gameSdkType,
                        null
                    )
                )
                // Runs on the coroutine's thread; onInitComplete takes the agent's monitor itself.
                onInitComplete(status)
            }
        }
    }

    @Synchronized
    fun onInitComplete(status: Status) {
        initStatus = status
        val duration = TimeUtils.clock.now() - startTime
        if (status.getStatusCode().isError()) {
            val statusLogMsg =
                "Failed to initialize agent ${getAgentName()}, status=${status.getStatusCode().name}"
            Log.w(LOG_TAG, statusLogMsg)
            crashReporter.leaveBreadcrumb(statusLogMsg)
        }
        Log.d(LOG_TAG, "${getAgentName()} InitComplete errorCode=${status.getStatusCode().getValue()} took=$duration")
        // Listener callbacks are posted to Dispatchers.Main, so they run outside this object's
        // lock.
        initListener?.also {
            launch(Dispatchers.Main) {
                it.onInitComplete(this@ServiceAgent, status)
            }
        }
        synchronized(readyListeners) {
            readyListeners.forEach {
                // A status that is neither success nor error reaches the else branch and throws
                // while listeners are still queued.
                if (isInitialized()) {
                    launch(Dispatchers.Main) { it.onReady(this@ServiceAgent) }
                } else if (isInitFailed()) {
                    launch(Dispatchers.Main) { it.onFailed() }
                } else {
                    throw IllegalArgumentException("Invalid state!")
                }
            }
            // Clearing after dispatch means each queued listener hears the result once.
            readyListeners.clear()
        }
    }

    fun isInitialized(): Boolean = synchronized(this) { initStatus?.isSuccess() ?: false }

    private fun isInitFailed(): Boolean = synchronized(this) { initStatus?.isError() ?: false }

    @Synchronized
    override fun isSupported(dependency: String): Boolean {
        // The agent's own name, compared case-insensitively, is rejected as a dependency.
        if ((dependency == getAgentName()) ||
            dependency.equals(getAgentName(), true)
        ) {
            throw IllegalArgumentException("$dependency is not dependency of service agent: ${getAgentName()}")
        }

        // Marks the named dependency as initialized and reports whether all of them now are. With
        // dependencies A and B, isSupported("A") returns false, then isSupported("B") returns
        // true; repeating a name keeps it true. Unknown names throw.
        for (serviceName in dependencies) {
            if (dependency == serviceName) {
                dependencyStates[dependency] = true
                return areAllDependenciesResolved()
            }
        }
        throw IllegalArgumentException("$dependency is not dependency of service agent: ${getAgentName()}")
    }

    override fun addDependencyResolved(agentName: String): Boolean = isSupported(agentName)

    @Synchronized
    private fun areAllDependenciesResolved(): Boolean {
        // An agent with no dependencies counts as resolved.
        if (dependencies.isEmpty()) {
            Log.d(LOG_TAG, "areAllDependenciesResolved:: no dependencies")
            return true
        }

        Log.d(
            LOG_TAG,
            "areAllDependenciesResolved:: ${dependencies.size} dependencies exist ${dependencyStates.size} for ${getAgentName()}, hashcode ${this.hashCode()}"
        )

        // Logs each dependency's state for diagnosis; the result comes only from the check below.
        dependencyStates.forEach { (service, initialized) ->
            Log.d(
                LOG_TAG,
                "areAllDependenciesResolved::  Agent ${getAgentName()}: dependency: $service, initialized: $initialized"
            )
        }

        if (dependencyStates.values.any { !it }) {
            Log.d(LOG_TAG, "areAllDependenciesResolved:: for ${getAgentName()} false")
            return false
        } else {
            Log.d(LOG_TAG, "areAllDependenciesResolved:: for ${getAgentName()} true")
            return true
        }
    }

    override fun addAgentReadyListener(listener: AgentReadyListener<in Agent>) = addReadyListener(listener)

    fun addReadyListener(listener: AgentReadyListener<in Agent>) {
        // A final status is answered right away on the main thread.
        if (isInitialized()) {
            launch(Dispatchers.Main) {
                listener.onReady(this@ServiceAgent)
            }
        } else if (isInitFailed()) {
            launch(Dispatchers.Main) {
                listener.onFailed()
            }
        } else {
            // While initialization is pending, the listener is queued from a background coroutine.
            // If initialization finished in the meantime, onReady or onFailed is called at once on
            // that thread and the listener is removed again.
            launch(Dispatchers.Default) {
                synchronized(this@ServiceAgent) {
                    synchronized(readyListeners) {
                        @Suppress("UNCHECKED_CAST")
                        val readyListener = listener as AgentReadyListener<Agent>
                        if (readyListeners.add(readyListener)) {
                            if (isInitialized()) {
                                listener.onReady(this@ServiceAgent)
                                readyListeners.remove(readyListener)
                            } else if (isInitFailed()) {
                                listener.onFailed()
                                readyListeners.remove(readyListener)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the client that the network agent brought up from collector on every read and throws
     * IllegalStateException if it holds none.
     */
    override val graphQLClient: GraphQLClient
        get() = collector.graphQLClient
            ?: throw IllegalStateException("Network agent not initialized")

    companion object {
        private const val LOG_TAG = "nf_agent"
    }
}
