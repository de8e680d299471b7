/*
 * Reacts to each value it receives by requesting a new token and writing it, with a freshly read
 * notification permission, into the two shared state flows.
 */
package com.netflix.fcm

import com.netflix.games.messaging.push.NotificationPermissionProvider
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** When the application comes to the foreground, fetch the token again and re-emit the notification permission. */
class VisibilityCollector(
    private val owner: MessagingOnboardingAgent,
    private val tokenState: MutableStateFlow<String?>,
    private val permissionState: MutableStateFlow<Boolean>,
    private val settings: NotificationPermissionProvider,
) : FlowCollector<Boolean> {
    /**
     * The value itself is only logged; a failed fetch writes null into the token state.
     */
    override suspend fun emit(value: Boolean) {
        Log.d(
            "nf_MessagingOnboardingAgent",
            "applicationVisibility changed onForeground=$value",
        )

        val token = owner.fetchToken()
        tokenState.emit(token)
        permissionState.emit(settings.hasPermission())
    }
}
