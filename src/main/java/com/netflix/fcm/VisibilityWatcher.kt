/*
 * Links the foreground stream to the refresh: the stream is filtered to true values, and each one
 * is handed to a VisibilityCollector that writes the shared states.
 */
package com.netflix.fcm

import com.netflix.games.messaging.push.NotificationPermissionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** When the application comes to the foreground, fetch the token again and re-emit the notification permission. */
class VisibilityWatcher(
    private val onForeground: Flow<Boolean>,
    private val owner: MessagingOnboardingAgent,
    private val tokenFlow: MutableStateFlow<String?>,
    private val permissionFlow: MutableStateFlow<Boolean>,
    private val permissionProvider: NotificationPermissionProvider,
) {
    /**
     * Suspends for as long as onForeground keeps emitting and returns only when that flow
     * completes.
     */
    suspend fun run() {
        VisibilityFlow(
            flow = onForeground,
        ).collect(
            VisibilityCollector(
                owner = owner,
                tokenState = tokenFlow,
                permissionState = permissionFlow,
                settings = permissionProvider,
            ),
        )
    }
}
