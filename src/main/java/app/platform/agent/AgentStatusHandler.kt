/*
 * Drives agent start-up in dependency order. Each finished agent reports here, and the handler
 * either starts the agents that were waiting on it or, once every agent in the platform's graph is
 * ready, completes platform initialization. An error ends initialization with that status after
 * starting any root agents that were not yet started. Service agents send their results back into
 * onAgentStatus, so the same method handles every step of the chain.
 */
package app.platform.agent

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.util.MainThreadExecutor
import app.lifecycle.StatusConstants

// Reacts to agent init results: starts the agents that waited on them and completes platform init
class AgentStatusHandler(private val platform: NetflixPlatformImpl) : AgentStatusListener {

    /**
     * Log tag and message pieces that onAgentStatus joins around agent names, counts and times;
     * initStrings fills them in once when the companion loads.
     */
    companion object {
        private var msgNoDependentsSuffix: String = ""
        private var paramAgent: String = ""
        private var logTag: String = ""
        private var msgSuccessPrefix: String = ""
        private var paramDependencyList: String = ""
        private var castAgentMessage: String = ""
        private var msgAlreadyInit: String = ""
        private var msgDependencyCount: String = ""
        private var platformStateName: String = ""
        private var paramStatus: String = ""
        private var msgStatusSeparator: String = ""
        private var msgElapsedPrefix: String = ""
        private var msgNoDependents: String = ""
        private var msgElapsedSuffix: String = ""
        private var paramResultStatus: String = ""
        private var msgDependencyCountSuffix: String = ""
        private var msgResolvedDependency: String = ""
        private var msgDependentsPrefix: String = ""
        private var msgAlreadyInitSuffix: String = ""
        private var paramDependents: String = ""
        private var msgStatusPrefix: String = ""

        init {
            initStrings(initializing = false)
        }

        /**
         * When initializing is true it first calls itself with false, so every assignment runs
         * twice; the companion init passes false and runs them once.
         */
        fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(initializing = false)
            }
            msgNoDependentsSuffix = StatusDispatchLambda.decrypt("")
            paramAgent = StatusDispatchLambda.decrypt("")
            logTag = StatusDispatchLambda.decrypt("")
            msgSuccessPrefix = StatusDispatchLambda.decrypt("")
            paramDependencyList = StatusDispatchLambda.decrypt("")
            castAgentMessage = StatusDispatchLambda.decrypt("")
            msgAlreadyInit = StatusDispatchLambda.decrypt("")
            msgDependencyCount = StatusDispatchLambda.decrypt("")
            platformStateName = StatusDispatchLambda.decrypt("")
            paramStatus = StatusDispatchLambda.decrypt("")
            msgStatusSeparator = StatusDispatchLambda.decrypt("")
            msgElapsedPrefix = StatusDispatchLambda.decrypt("")
            msgNoDependents = StatusDispatchLambda.decrypt("")
            msgElapsedSuffix = StatusDispatchLambda.decrypt("")
            paramResultStatus = StatusDispatchLambda.decrypt("")
            msgDependencyCountSuffix = StatusDispatchLambda.decrypt("")
            msgResolvedDependency = StatusDispatchLambda.decrypt("")
            msgDependentsPrefix = StatusDispatchLambda.decrypt("")
            msgAlreadyInitSuffix = StatusDispatchLambda.decrypt("")
            paramDependents = StatusDispatchLambda.decrypt("")
            msgStatusPrefix = StatusDispatchLambda.decrypt("")
        }
    }

    /**
     * checkMainThread requires the main thread before any graph state is read or any agent is
     * started, and that includes the nested calls that come back from ServiceAgent callbacks.
     */
    override fun onAgentStatus(agent: Agent, status: Status) {
        MainThreadExecutor.checkMainThread()
        if (status.isError()) {
            val statusLabel = status.getStatusCode()
            val message = "$msgStatusPrefix${agent.getAgentName()}$msgStatusSeparator$statusLabel"
            Log.error(logTag, message)
            // On failure, root agents that were never asked to initialize are still started with
            // this handler as their listener, while roots already started only get a warning, so
            // no root is initialized twice.
            val graph = platform.agentGraph
            graph.rootAgents.forEach { rootAgent ->
                if (!rootAgent.isInitCalled()) {
                    (rootAgent as AppHost).initialize(this)
                } else {
                    val msg = "$msgAlreadyInit${rootAgent.getAgentName()}$msgAlreadyInitSuffix"
                    Log.warn(logTag, msg)
                }
            }
            agent.getAgentName()
            // Initialization is reported complete with the failing status and the agent that
            // caused it, and the dependency walk below is skipped.
            platform.onInitComplete(status, agent)
            return
        }

        val statusMsg = "$msgSuccessPrefix${agent.getAgentName()}"
        Log.debug(logTag, statusMsg)
        val graph = platform.agentGraph
        val agentName = agent.getAgentName()
        // A null agent name is treated as having no dependents, and a name missing from
        // dependentsMap also gives an empty list.
        val dependents: List<Agent> = if (agentName == null) {
            emptyList()
        } else {
            graph.dependentsMap[agentName] ?: emptyList()
        }
        if (dependents.isEmpty()) {
            val msg = "$msgNoDependents${agent.getAgentName()}$msgNoDependentsSuffix"
            Log.debug(logTag, msg)
            // An agent with no dependents may be the last one to finish, so completion is checked
            // against every agent in agentMap rather than counted; if any agent is not ready yet,
            // a later report will complete it.
            val allReady = platform.agentGraph.agentMap.values.all { it.isReady() }
            if (allReady) {
                // Elapsed time is measured from the platform's initStartTime; a start at 10000 ms
                // and a check at 12500 ms logs 2500.
                val elapsed = System.currentTimeMillis() - platform.initStartTime
                val msgCompleted = "$msgElapsedPrefix$elapsed$msgElapsedSuffix"
                Log.debug(logTag, msgCompleted)
                platform.onInitComplete(StatusConstants.OK, null)
            }
            return
        }

        val waitMsg = "$msgDependentsPrefix${agent.getAgentName()}$msgDependencyCount${dependents.size}$msgDependencyCountSuffix"
        Log.debug(logTag, waitMsg)
        // Each dependent is told that this agent's name is resolved; a true return is the signal
        // that it can start now, and false leaves it waiting for its other requirements.
        dependents.forEach { dependAgent ->
            if (dependAgent.addDependencyResolved(agent.getAgentName())) {
                val msg = "$msgResolvedDependency${dependAgent.getAgentName()}"
                Log.debug(logTag, msg)
                if (dependAgent is ServiceAgent) {
                    // The service agent reports back through this lambda, so its own dependents
                    // are started by a nested onAgentStatus call.
                    dependAgent.init { readyAgent, result -> onAgentStatus(readyAgent, result) }
                } else {
                    (dependAgent as AppHost).initialize(this)
                }
            }
        }
    }
}
