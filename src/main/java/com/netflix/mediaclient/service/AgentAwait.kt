/*
 * Suspends until the given agent reports readiness, then returns CommonStatus.OK on ready or
 * CommonStatus.FAILURE on failure. The agent itself is not returned.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun <T : Agent> awaitAgentStatus(agent: T): Status =
    suspendCancellableCoroutine { cont ->
        agent.addAgentReadyListener(object : AgentReadyListener<Agent> {
            override fun onReady(agent: Agent) {
                cont.resume(CommonStatus.OK)
            }

            override fun onFailed() {
                cont.resume(CommonStatus.FAILURE)
            }
        })
    }
