/*
 * Packs token, permission and login state into one Triple, in that order, and emits it.
 */
package com.netflix.fcm

import kotlinx.coroutines.flow.FlowCollector

class TokenCombiner {

    suspend fun emitTo(collector: FlowCollector<Triple<String,Boolean,Boolean>>, token: String, permission: Boolean, loggedIn: Boolean) {
        collector.emit(Triple(token,permission,loggedIn))
    }
}
