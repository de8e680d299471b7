/*
 * Turns on the SDK's Firebase onboarding through the app's manifest metadata, then starts the SDK
 * through the AndroidX startup initializer against a StubServer. It then polls until
 * MessagingOnboardingAgent reports ready. The Firebase app the server holds is read before
 * NetflixGames starts. The test checks that the one FirebaseApp in the process carries that app's
 * id and sender id.
 */
package com.netflix.fcm

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.netflix.games.NetflixGames
import com.netflix.games.internal.NetflixSdkInitializer
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import preferences.PreferenceStore
import stubserver.MessagingOperations
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class MessagingOnboardingTest {
    @Test
    fun theStartOnboardsPushWithTheGamesFirebaseAppFromTheServer() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The game's manifest turns on the SDK's own Firebase onboarding.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putBoolean("com.netflix.nfgsdk.firebaseOnboarding", true) }
        AppInitializer.getInstance(app).initializeComponent(NetflixSdkInitializer::class.java)
        val server = StubServer()
        // server.start() gives the base URL, and writing it under endpoint_url before
        // NetflixGames.getInstance() points the SDK at this server.
        PreferenceStore(app).putString("endpoint_url", server.start())
        // single() fails if the server has no MessagingOperations service or several, and the !!
        // fails if it holds no Firebase app.
        val firebaseApp = StubServer.services.filterIsInstance<MessagingOperations>().single().firebaseApp!!
        NetflixGames.getInstance()

        val agent = NetflixPlatformProvider.getNetflixPlatform()!!.getAgentRepository().getAgent(MessagingOnboardingAgent::class.java)!!
        // The agent gets ready off the test thread and on the main looper, so the loop idles the
        // looper every 10 ms for up to 10 seconds; the assertion after it reports a timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (!agent.isReady() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(agent.isReady())
        // Firebase runs with the game's app as the server keeps it.
        val options = FirebaseApp.getApps(app).single().options
        assertEquals(firebaseApp.id, options.applicationId)
        assertEquals(firebaseApp.messagingSenderId, options.gcmSenderId)
        server.shutdown()
    }
}
