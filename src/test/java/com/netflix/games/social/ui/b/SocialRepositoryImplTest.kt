package com.netflix.games.social.ui.b

import androidx.test.core.app.ApplicationProvider
import app.graphql3.GraphQlRepository
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.sdkGraphQlClient
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.SocialOperations
import stubserver.StubServer
import java.lang.reflect.Proxy

/**
 * The social repository's invitation and online visibility calls (the Find Friends reload, the menu's
 * request count and the Online Visibility screen) through its Apollo 3 operations to the stand-in
 * server, for the player the stand-in takes the requests from. The user agent gives its GraphQL
 * client and player id; the Apollo 3 repository is the platform's, to the stand-in's endpoint.
 */
@RunWith(SdkTestRunner::class)
class SocialRepositoryImplTest {
    private val server = StubServer()
    private val url = server.start()
    private val social = StubServer.services.filterIsInstance<SocialOperations>().single().apply {
        listOf(players, friendships, invites, blocks, visibility).forEach { it.clear() }
        player = "player-1"
        addPlayer(player, "Player#1")
        addPlayer("ana", "Ana#2")
    }
    private val client = sdkGraphQlClient(url)

    /** The repository as GameFeaturesAgent creates it, for the player the stand-in serves now. */
    private fun repository(): SocialRepositoryImpl {
        val id = social.player
        val userAgent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            when (method.name) {
                "getGraphQLClient", "graphQLClient" -> client
                "getCurrentPlayerId" -> id
                else -> null
            }
        } as UserAgent
        return SocialRepositoryImpl(ApplicationProvider.getApplicationContext(), { GraphQlRepository("$url/graphql") }, { userAgent })
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun aSentFriendRequestShowsInTheReceiversList() = runBlocking {
        val sender = repository()
        assertNotNull(sender.sendFriendRequest("Nobody#9").error)
        assertEquals("ana", sender.sendFriendRequest("Ana#2").data?.id)
        assertEquals(listOf("ana"), sender.sentRequestsFlow().first().map { it.id })

        social.player = "ana"
        val receiver = repository()
        assertEquals(listOf("Player#1"), receiver.fetchReceivedRequests().data?.map { it.handle })
    }

    @Test
    fun theOnlineVisibilitySetReadsBack() = runBlocking {
        val repository = repository()
        assertEquals(SocialRemoveFriendEnd.FRIENDS, repository.fetchOnlineVisibility().data)
        assertEquals("GAME_PRESENCE", repository.updateOnlineVisibility(SocialRemoveFriendEnd.YOU).data?.id)
        assertEquals(SocialRemoveFriendEnd.YOU, repository.cachedVisibility())

        val again = repository()
        assertEquals(SocialRemoveFriendEnd.YOU, again.fetchOnlineVisibility().data)
        assertEquals(SocialRemoveFriendEnd.YOU, again.cachedVisibility())
        assertNotNull(again.updateOnlineVisibility(SocialRemoveFriendEnd.UNKNOWN__).error)
    }
}
