/*
 * Turns the user agent's login and logout callbacks into a cold Flow of Booleans: true on login,
 * and false for any logout reason. Each collector registers its own listener, which is removed
 * when collection ends.
 */
package com.netflix.mediaclient.service.user

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun userStatusFlow(
    userAgent: UserAgent,
): Flow<Boolean> = callbackFlow {
    val listener = object : UserStatusListenerAdapter() {
        override fun onLogin() {
            trySend(true)
        }

        override fun onLogout(reason: UserAgent.LogoutReason) {
            trySend(false)
        }
    }

    userAgent.addListener(listener)
    awaitClose {
        userAgent.removeListener(listener)
    }
}
