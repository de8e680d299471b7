/*
 * Builds NotificationsService by hand from a store, metrics, a fake NotificationsClient, a
 * notification manager wrapper, the current FcmProvider and a LoginObserver that captures the
 * listener the service hands it. The test logs in through that listener, registers a token and
 * reports an ACKNOWLEDGED event. It then waits on two CompletableDeferreds that the fake
 * completes, so calls made on other coroutines are still seen. A second NotificationsStore on the
 * same context reads the token back to show it was written to storage.
 */
package com.netflix.games.messaging

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.netflix.fcm.FcmProvider
import com.netflix.games.ApplicationHolder
import com.netflix.games.NoOpLogger
import com.netflix.games.Outcome
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationManagerWrapper
import com.netflix.games.messaging.notifications.NotificationsStore
import com.netflix.games.messaging.push.NotificationMetrics
import com.netflix.games.messaging.push.NotificationsClient
import com.netflix.games.messaging.push.NotificationsService
import com.netflix.games.testing.SdkTestRunner
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(SdkTestRunner::class)
class NotificationTokenTest {
    @Test
    fun tokenIsKeptAndRegisteredForTheLoggedInPlayer() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // ApplicationHolder gets the context before the service and its parts are built.
        ApplicationHolder.init(context)
        val registered = CompletableDeferred<String>()
        val event = CompletableDeferred<NotificationEvent>()
        val client = object : NotificationsClient {
            // Completing the deferred inside the fake lets the test wait for the call; complete
            // ignores later calls, so only the first token registered is checked.
            override suspend fun registerDevice(token: String) = Outcome.Success(Unit).also { registered.complete(token) }
            override suspend fun revokeDevice(token: String) = Outcome.Success(Unit)
            override fun notifyMessagingEvent(notificationEvent: NotificationEvent, jsonData: String) =
                Outcome.Success(Unit).also { event.complete(notificationEvent) }
        }
        // This stays null until the service calls setListener while being built, and the !! below
        // fails the test if it never does.
        var login: NotificationsService.LoginObserver.Listener? = null
        val logger = NoOpLogger()
        val api = NotificationsService(
            NotificationsStore(context, logger),
            NotificationMetrics(client, logger),
            client,
            NotificationManagerWrapper(context, logger),
            FcmProvider.current,
            object : NotificationsService.LoginObserver {
                override fun setListener(listener: NotificationsService.LoginObserver.Listener) {
                    login = listener
                }
            },
            logger,
        )
        // Logging in comes first, so the token registered next belongs to a logged-in player, the
        // case the test name covers.
        login!!.onLoggedIn()
        api.registerNotificationToken("token-1")
        api.handleNotificationEvent(NotificationEvent.ACKNOWLEDGED, "{}")

        // Each wait is capped at 5 seconds, so a call that never happens fails the test instead of
        // hanging runBlocking.
        assertEquals("token-1", withTimeout(5_000) { registered.await() })
        assertEquals("token-1", NotificationsStore(context, logger).readNotificationToken())
        assertEquals(NotificationEvent.ACKNOWLEDGED, withTimeout(5_000) { event.await() })
    }
}
