/*
 * Suspends the caller until an agent tells whether it came up: OK once it is ready, FAILURE when it
 * failed. An agent that has already decided answers at once through its listener.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitAgentReady(agent: Agent): Status = suspendCancellableCoroutine { continuation ->
    agent.addAgentReadyListener(object : AgentReadyListener<Agent> {
        override fun onReady(agent: Agent) {
            if (continuation.isActive) continuation.resume(CommonStatus.OK)
        }

        override fun onFailed() {
            if (continuation.isActive) continuation.resume(CommonStatus.FAILURE)
        }
    })
}
