/*
 * The push credentials (NotificationConfigurationRequest, which NotificationCredentialsRepo runs
 * for the messaging onboarding) through the SDK's GraphQL client to the stand-in server: the
 * game's Firebase app as the server keeps it, and the server's not-found answer for a game
 * without one.
 */
package com.netflix.fcm.request

import com.netflix.fcm.FirebaseConfig
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.sdkGraphQlClient
import com.netflix.mediaclient.StatusCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.MessagingOperations
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class NotificationConfigurationRequestTest {
    private val server = StubServer()
    private val url = server.start()
    private val messaging = StubServer.services.filterIsInstance<MessagingOperations>().single()
    private val kept = messaging.firebaseApp
    private val request = NotificationConfigurationRequest(sdkGraphQlClient(url))

    @After
    fun stop() {
        messaging.firebaseApp = kept
        server.shutdown()
    }

    @Test
    fun theGamesFirebaseAppOrTheServersNotFound() {
        val app = MessagingOperations.FirebaseApp("1:42:android:feed", "puzzle-game", "key-42", "42")
        messaging.firebaseApp = app
        assertEquals(FirebaseConfig(app.id, app.name, app.idHash, app.messagingSenderId), runBlocking { request.fetchConfiguration() }.getValue())

        messaging.firebaseApp = null
        val notFound = runBlocking { request.fetchConfiguration() }
        assertNull(notFound.getValue())
        assertEquals(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND, notFound.getStatus().getStatusCode())
        assertEquals("no Firebase app for this game", notFound.getStatus().getMessage())
    }
}
