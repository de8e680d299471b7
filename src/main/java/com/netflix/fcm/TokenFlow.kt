/*
 * Requests one token through the agent and emits it, null when the request failed.
 */
package com.netflix.fcm

import kotlinx.coroutines.flow.FlowCollector

/** Emits a freshly fetched token. */
class TokenFlow(
    private val owner: MessagingOnboardingAgent,
) {
    suspend fun emitTo(collector: FlowCollector<String?>) {
        val token = owner.fetchToken()
        collector.emit(token)
    }
}
