/*
 * Runs as a service agent that hands all real work to an NrtsManager. The manager is built lazily
 * from an AgentBridge over this agent, the given config and the agent itself. doInit starts the
 * manager and then reports success. process forwards raw input strings, and subscribe, events and
 * statusUpdates return the manager's flows.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsMessage
import com.netflix.mediaclient.service.nrts.api.NrtsService
import com.netflix.mediaclient.service.nrts.api.NrtsStatusUpdate
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

internal class NrtsAgent(
    context: PlatformClientContext,
    topics: List<String>,
    state: NrtsConfig,
    logger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()
) : BaseAgent(context, topics, logger), NrtsService {
    /**
     * Lazy, so whichever of doInit, process or the flow accessors runs first creates the manager,
     * but only doInit calls start on it.
     */
    private val metrics by lazy { NrtsManager(AgentBridge(this), state, this) }

    /**
     * Read once from the config at construction; nothing shown here updates it later.
     */
    @JvmField
    var enabled: Boolean = state.isEnabled()

    override fun doInit(){
        Log.debug("nf_nrts_agent", "doInit ${hashCode()}")
        metrics.start()
        onInitComplete(CommonStatus.OK)
    }

    override fun getAgentName() = "NrtsAgent"
    override fun process(input: String){
        metrics.process(input)
    }

    override fun subscribe(topic: NrtsTopic): Flow<NrtsMessage> {
        return metrics.subscribe(topic)
    }

    override fun events(): Flow<NrtsEvent> {
        return metrics.events
    }

    override fun statusUpdates(): Flow<NrtsStatusUpdate> {
        return metrics.statusUpdates
    }

    companion object
}
