/*
 * Runs the SocialApi built by SocialApiFactory against StubServer's social operations, through the
 * SDK's GraphQL client. Field initialisers run in order for each test. First the server starts and
 * the social data is reset and seeded with four players, two friendships and one block. Then a
 * proxied UserAgent and recording UI callbacks build the API. await idles the main looper until an
 * answer arrives. The tests cover friends, removal, blocks, presence and the panels the modal
 * calls open.
 */
package com.netflix.games.social

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.NoOpLogger
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.sdkGraphQlClient
import com.netflix.mediaclient.service.user.UserAgent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.SocialOperations
import stubserver.StubServer
import java.lang.reflect.Proxy
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/**
 * The SocialApi jobs as SocialApiFactory joins them, through the SDK's Apollo client to the stand-in
 * server's social operations (the user agent gives only its GraphQL client until the platform starts it).
 */
@RunWith(SdkTestRunner::class)
class SocialServiceTest {
    private val server = StubServer()
    private val url = server.start()
    /**
     * The services are shared statically, so every collection is cleared before seeding. player is
     * read from the operations object itself.
     */
    private val social = StubServer.services.filterIsInstance<SocialOperations>().single().apply {
        listOf(players, friendships, invites, blocks).forEach { it.clear() }
        addPlayer(player, "Player#1")
        addPlayer("ana", "Ana#2", online = true).apply { gameId = 7; title = "Chess" }
        addPlayer("bo", "Bo#3")
        addPlayer("cy", "Cy#4")
        befriend(player, "ana")
        befriend(player, "bo")
        blocks.getOrPut(player) { ConcurrentHashMap() }["cy"] = Instant.now().toString()
    }
    private val client = sdkGraphQlClient(url)
    /**
     * Only getGraphQLClient may be called. Any other method fails the check, which pins down what
     * the social service reads from the agent.
     */
    private val userAgent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
        check(method.name == "getGraphQLClient") { "not used by the social service: ${method.name}" }
        client
    } as UserAgent
    private val opened = mutableListOf<String>()
    private val api = SocialApiFactory.create(
        ApplicationProvider.getApplicationContext(), userAgent,
        object : SocialUiCallbacks {
            override fun showSocialPlayerPanel(playerId: String) { opened += "card $playerId" }
            override fun showBlockPlayerPanel(playerId: String) { opened += "block $playerId" }
            override fun showReportPlayerPanel(playerId: String) { opened += "report $playerId" }
        },
        SocialFeatureFlags.default(), WebViewConfig(), NoOpLogger(),
    )

    @After
    fun stop() = server.shutdown()

    /**
     * result is a plain var set by the callback. The loop idles the main looper every 10 ms for up
     * to 10 s, so answers delivered there are seen.
     */
    private fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: error("no answer")
    }

    @Test
    fun friendsAreListedAndOneIsRemoved() {
        assertEquals(listOf("Ana#2", "Bo#3"), await { api.getFriends(it) }.data?.mapNotNull { it.handle }?.sorted())
        assertEquals("bo", await<String> { api.removeFriend("bo", it) }.data)
        assertEquals(listOf("ana"), await { api.getFriends(it) }.data?.map { it.playerId })
        // Removing bo a second time and removing an id the server never added give two different
        // error codes.
        assertEquals(-8004, await<String> { api.removeFriend("bo", it) }.error?.code)
        assertEquals(-8003, await<String> { api.removeFriend("nobody", it) }.error?.code)
    }

    @Test
    fun blocksAreListed() {
        assertEquals(listOf("cy" to "Cy#4"), await { api.getBlocks(it) }.data?.map { it.playerId to it.handle })
    }

    @Test
    fun presenceTellsOnlineOfflineAndUnknownPlayers() {
        val presence = await { api.getPresenceInfo(listOf("ana", "bo", "nobody"), it) }.data!!
        assertEquals(PresenceInfo("ana", PresenceStatus.ONLINE, "Chess"), presence.getValue("ana").info)
        assertEquals(PresenceStatus.OFFLINE, presence.getValue("bo").info?.status)
        // Unknown ids get a per-player error inside a successful result, rather than failing the
        // whole call.
        assertEquals(-8001, presence.getValue("nobody").error?.code)
    }

    @Test
    fun sheetsOpenThroughTheSdkUi() {
        api.showSocialModal("ana")
        api.showBlockPlayerModal("bo")
        api.showReportPlayerModal("cy")
        // The modal calls reach the callbacks only after the main looper runs, and they arrive in
        // call order.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("card ana", "block bo", "report cy"), opened)
    }
}
