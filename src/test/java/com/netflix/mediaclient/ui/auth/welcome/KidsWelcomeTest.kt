/*
 * The kids welcome: after the SDK's start against the stand-in, whose config here makes the game a
 * kids game, the sign-in flow's welcome takes its kids form and shows the welcome billboard fetched
 * through the platform's GraphQL client; and the rule it rests on, that a reply without a billboard
 * leaves the image url null rather than failing.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.discovery.uiInfra.impl.DiscoveryUiAgentImpl
import com.netflix.games.testing.Screens
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.pump
import com.netflix.games.testing.sdkGraphQlClient
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.util.DeviceTypeUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.graphql.impl.GraphqlClientImpl
import com.netflix.nfgsdk.internal.graphql.impl.GraphqlService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import preferences.PreferenceStore
import stubserver.GraphqlOperations
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KidsWelcomeTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun theKidsWelcomeShowsTheStandInsBillboardFetchedThroughTheSdksClient() {
        val server = StubServer()
        StubServer.services.filterIsInstance<GraphqlOperations>().single().sdkConfig.entitlements["KIDS_GAME"] = true
        // The SDK keeps the application of its first start in this sandbox, and reads its endpoint there.
        PreferenceStore(GameAppContext.getInstance(app).appContext).putString("endpoint_url", server.start())
        try {
            NetflixGames.getInstance()
            // The game is a kids game once the SDK config that the start fetched has come.
            pump(10_000) { KidsConfigImpl(app).isKidsModeEnabled() }
            MainScope().launch { GameAppContext.getInstance(app).getSdkUi().completeLoginPasswordUIFlow() }
            var intent: Intent? = null
            pump(10_000) { Screens.requested()?.also { intent = it } != null }
            val screen = Screens.start(intent!!) as FragmentActivity
            pump(10_000) { screen.supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG)?.view != null }
            val welcome = screen.supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as WelcomeDialogFragment
            val model = ViewModelProvider(screen)[KidsWelcomeViewModel::class.java]
            pump(10_000) { model.kidsImageData.value is Async.Success }

            val game = StubServer.services.filterIsInstance<GraphqlOperations>().single().currentGame
            val data = (model.kidsImageData.value as Async.Success)()
            assertEquals("${server.baseUrl}/images/icon-${game.gameId}.png", data.imageUrl)
            assertEquals("${game.gameId}", data.trackingInfo.gameId)
            assertTrue(server.operations.any { it.name == "PinotWelcomeBillboard" })
            val texts = Screens.texts(welcome.requireDialog().window!!.decorView)
            assertTrue(texts.toString(), screen.getString(R.string.kids_welcome_next) in texts)
            screen.finish()
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun aReplyWithoutABillboardLeavesTheImageUrlNull() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"data":{"welcomeBillboard":null,"tracking":null}}"""))
        server.start()
        try {
            val agent = DiscoveryUiAgentImpl()
            val tier = GraphqlClientImpl(DeviceTypeUtils.getSystemMetricsLogger(app)!!)
            agent.dataSource().initialize(sdkGraphQlClient(server.url("/").toString().trimEnd('/')), GraphqlService(tier, app))
            val data = runBlocking { WelcomeRepositoryImpl(agent).fetchKidsImageUrl() }
            assertNull(data.imageUrl)
            assertEquals("", data.trackingInfo.requestId)
        } finally {
            server.shutdown()
        }
    }
}
