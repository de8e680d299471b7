/*
 * Agent that starts one allocation request in the background and marks itself initialized straight
 * away. The request uses the Android context from the client context and the agent's GraphQL
 * client.
 */
package com.netflix.mediaclient.service

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.allocation.AllocationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Service Agent
 * Performs a synthetic allocation request in the background.
 */
class SyntheticAllocationAgent(
    clientContext: PlatformClientContext,
    supportedNames: List<String>,
    logger: ClLogger,
) : BaseAgent(clientContext, supportedNames, logger) {
    private val agentName: String = "SyntheticAllocationAgent"

    override fun getAgentName(): String {
        return agentName
    }

    /**
     * Failures inside the launched block are only logged, so the agent's init status is OK
     * whatever the allocation outcome.
     */
    override fun doInit() {
        // launch is called with no receiver, so BaseAgent itself serves as the CoroutineScope; the
        // request runs on the IO dispatcher.
        launch(Dispatchers.IO) {
            try {
                Log.d(TAG, "Performing synthetic allocation")
                val serviceManager: Context = getClientContext().getContext()
                val mvmsDependencies = graphQLClient
                val platformSdk = AllocationRequest(serviceManager, mvmsDependencies)
                platformSdk.execute()
            } catch (e: Exception) {
                Log.e(TAG, e, "Synthetic allocation failed")
            }
        }
        // Initialization completes without waiting for the allocation result.
        completeInit(CommonStatus.OK)
    }

    companion object {
        private const val TAG = "nf_synthetic_allocation"
    }
}
