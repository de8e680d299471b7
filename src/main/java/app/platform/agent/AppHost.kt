/*
 * Base of the platform's agents: it keeps the names of the agents it waits for, is started once
 * by the platform (initialize(listener), which runs the agent's own initialize/start), and reports
 * its result with reportStatus: the status goes to the platform's listener and to every
 * AgentReadyListener on the main thread. The agents reach one another through the registry the
 * platform hands in (serviceProvider).
 */
package app.platform.agent

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class AppHost(
    @JvmField val clientContext: PlatformClientContext,
    dependencies: List<*>,
) : Agent {
    @JvmField
    val application: Context = clientContext.getAppContext()

    /** Names of the agents this one waits for; a name hidden as a blank string names none. */
    private val dependencyNames: List<String> =
        dependencies.map { if (it is Agent) it.getAgentName() else it.toString() }.filter { it.isNotEmpty() }
    private val resolved = mutableSetOf<String>()
    private val readyListeners = mutableListOf<AgentReadyListener<in Agent>>()
    private var statusListener: AgentStatusListener? = null
    private var initCalled = false

    @Volatile
    var status: Status? = null
        private set

    @get:JvmName("serviceProviderProperty")
    var serviceProvider: AgentRegistry? = null

    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getServiceProvider(): AgentRegistry? = serviceProvider

    fun serviceProvider(): AgentRegistry = serviceProvider ?: error("${getAgentName()} is not in a platform")

    /** Starts the agent once; its result goes to [listener]. */
    fun initialize(listener: AgentStatusListener) {
        synchronized(this) {
            if (initCalled) return
            initCalled = true
            statusListener = listener
        }
        Log.debug(TAG, "init ${getAgentName()}")
        try {
            initialize()
        } catch (e: Exception) {
            Log.error(TAG, "init of ${getAgentName()} failed: $e")
            reportStatus(com.netflix.mediaclient.android.app.CommonStatus.INTERNAL_ERROR)
        }
    }

    /** The agent's own start-up; by default [start]. It ends with a [reportStatus]. */
    protected open fun initialize() {
        start()
    }

    /** By default the agent has nothing to bring up and is ready at once. */
    open fun start() {
        reportStatus(app.lifecycle.StatusConstants.OK)
    }

    /** Records the result and tells the platform and the ready listeners, on the main thread. */
    fun reportStatus(result: Status) {
        val listeners: List<AgentReadyListener<in Agent>>
        synchronized(this) {
            status = result
            listeners = readyListeners.toList()
            readyListeners.clear()
        }
        scope.launch {
            statusListener?.let { StatusDispatchLambda(it, this@AppHost, result).invoke(this) }
            listeners.forEach { if (result.isSuccess()) it.onReady(this@AppHost) else it.onFailed() }
        }
    }

    override fun isReady(): Boolean = status?.isSuccess() == true

    override fun isInitCalled(): Boolean = initCalled

    override fun getDependencies(): List<String> = dependencyNames

    @Synchronized
    override fun addDependencyResolved(agentName: String): Boolean {
        resolved.add(agentName)
        return resolved.containsAll(dependencyNames)
    }

    override fun addAgentReadyListener(listener: AgentReadyListener<in Agent>) {
        val result = synchronized(this) { status ?: null.also { readyListeners.add(listener) } } ?: return
        scope.launch { if (result.isSuccess()) listener.onReady(this@AppHost) else listener.onFailed() }
    }

    override fun isSupported(name: String): Boolean = name == getAgentName()

    override fun getSupportedNames(): List<String> = listOf(getAgentName())

    override fun getClientContext(): PlatformClientContext = clientContext

    override fun getAgentName(): String = javaClass.simpleName

    /** The platform's GraphQL client, which the network agent holds. */
    override val graphQLClient: GraphQLClient
        get() = serviceProvider().graphQLClient ?: error("no GraphQL client yet")

    /** The platform's repository of the Apollo 3 operations. */
    val graphQLRepository: GraphQLRepository
        get() = serviceProvider().graphQLRepository

    companion object {
        private const val TAG = "nf_agent"
    }
}
