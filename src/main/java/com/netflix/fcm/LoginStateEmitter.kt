/*
 * Supplies one login-state value read from the user agent at call time, used as the first value of
 * TokenWatcher's login stream.
 */
package com.netflix.fcm

import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.FlowCollector

/** Emits the current logged-in state of the user agent. */
class LoginStateEmitter(
    private val agent: UserAgent,
) {
    suspend fun emitTo(collector: FlowCollector<Boolean>) {
        collector.emit(agent.isUserLoggedIn)
    }
}
