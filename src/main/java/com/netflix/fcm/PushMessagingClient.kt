/*
 * The push-messaging client that MessagingOnboardingAgent sets up: it checks the app's messaging
 * service setup, starts Firebase with the server's credentials and requests the messaging token.
 * DefaultPushMessagingClient is the Firebase one.
 */
package com.netflix.fcm

import android.content.Context
import com.netflix.games.internal.NgpResult

interface PushMessagingClient {
    fun initialize(context: Context): NgpResult<Unit>

    fun configureAndStart(context: Context, notificationCredentials: NotificationCredentials?): NgpResult<Unit>

    fun isInitialized(): Boolean

    suspend fun requestToken(): NgpResult<String>
}
