/*
 * Creates an NrtsAgent with a fresh NrtsConfig of its own and the agent's default coroutine
 * context.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.games.cl.ClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext

internal object NrtsAgentFactory {
    @JvmStatic
    fun create( context: PlatformClientContext, topics: List<String>, logger: ClLogger): NrtsAgent {
        val config = NrtsConfig()
        return NrtsAgent( context, topics, config, logger )
    }
}
