/*
 * Runs the leaderboards API built by LeaderboardsApiFactory, over LeaderboardsHttpClient and
 * ComposerGraphQLClient, against a fresh StubServer per test. Each test seeds three players' score
 * stats and acts as player-2. await turns the callback-based calls into blocking results. The
 * tests check entry counts, ranking order, cursor paging in both directions and the caller's own
 * entry. They also check the error codes for an unknown leaderboard, a missing entry and an
 * offline server.
 */
package com.netflix.games.service.leaderboards

import com.netflix.games.NetflixResult
import com.netflix.games.api.ApiClient
import com.netflix.games.logging.GamesLogger
import com.netflix.games.progression.ComposerGraphQLClient
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApiFactory
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import stubserver.ProgressionOperations
import stubserver.StubServer

class LeaderboardsApiTest {
    private val server = StubServer()
    private lateinit var api: LeaderboardsApi
    /**
     * A getter, so it is re-read on each use. services lives statically on StubServer, so the
     * state set here is shared beyond this server instance.
     */
    private val progression get() = StubServer.services.filterIsInstance<ProgressionOperations>().single()

    private object Silent : GamesLogger {
        override fun debug(key: String, lazyMessage: () -> String) {}
        override fun info(key: String, lazyMessage: () -> String) {}
        override fun warn(key: String, lazyMessage: () -> String) {}
        override fun error(key: String, lazyMessage: () -> String) {}
    }

    /**
     * Completes a future from the callback and waits up to 20 s. A callback that never fires makes
     * get throw TimeoutException.
     */
    private fun <T> await(call: (com.netflix.games.Callback<T>) -> Unit): NetflixResult<T> =
        CompletableFuture<NetflixResult<T>>().also { future -> call { future.complete(it) } }.get(20, TimeUnit.SECONDS)

    @Before
    fun start() {
        val url = server.start()
        api = LeaderboardsApiFactory.create(LeaderboardsHttpClient(ComposerGraphQLClient(url)), ApiClient(Silent))
        // Three players' summed scores; the requests come from player-2.
        progression.stats.clear()
        listOf("player-1" to 300L, "player-2" to 200L, "player-3" to 100L).forEach { (player, score) ->
            progression.stats[player] = mutableMapOf("score" to score)
        }
        progression.player = "player-2"
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun topEntriesPlayerEntryAndMoreEntriesByCursor() {
        assertEquals(3, await { api.getLeaderboardInfo("score", LeaderboardOption.CURRENT, it) }.data!!.entryCount)

        val top = await { api.getTopLeaderboardEntries("score", 2, LeaderboardOption.CURRENT, it) }.data!!
        assertEquals(listOf("player-1" to 300L, "player-2" to 200L), top.leaderboardEntries!!.map { it.profile.playerId to it.score })
        // The first page has no start cursor. Its end cursor leads to player-3, after which the
        // end cursor is null.
        assertNull(top.startCursor)

        val more = await { api.getMoreLeaderboardEntries("score", top.endCursor!!, 2, FetchDirection.AFTER, LeaderboardOption.CURRENT, it) }.data!!
        assertEquals(listOf("player-3"), more.leaderboardEntries!!.map { it.profile.playerId })
        assertNull(more.endCursor)
        // Paging BEFORE from player-3's start cursor with a count of 1 gives the one entry just
        // above it, player-2.
        val back = await { api.getMoreLeaderboardEntries("score", more.startCursor!!, 1, FetchDirection.BEFORE, LeaderboardOption.CURRENT, it) }.data!!
        assertEquals(listOf("player-2"), back.leaderboardEntries!!.map { it.profile.playerId })

        val mine = await { api.getPlayerLeaderboardEntry("score", LeaderboardOption.CURRENT, it) }.data!!
        // player-2 sits at 200, between 300 and 100, so both its position and its rank are 2.
        assertEquals(listOf(2L, 2L, 200L), listOf(mine.position.toLong(), mine.rank.toLong(), mine.score))
        val around = await { api.getPlayerCentricLeaderboardEntries("score", 1, LeaderboardOption.CURRENT, it) }.data!!
        // With a count of 1, the page around the caller holds only the caller. Its handle equals
        // its player id here.
        assertEquals(listOf("player-2"), around.leaderboardEntries!!.map { it.profile.handle })
    }

    @Test
    fun unknownLeaderboardMissingEntryAndOfflineAreErrors() {
        assertEquals(-4001, await { api.getTopLeaderboardEntries("nope", 5, LeaderboardOption.CURRENT, it) }.error!!.code)
        progression.player = "player-9"
        assertEquals(-4003, await { api.getPlayerLeaderboardEntry("score", LeaderboardOption.CURRENT, it) }.error!!.code)
        server.offline = true
        assertEquals(-7, await { api.getLeaderboardInfo("score", LeaderboardOption.CURRENT, it) }.error!!.code)
    }
}
