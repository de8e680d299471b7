/*
 * Follows achievements from the GameFeaturesAgent's manager to the repository the panel reads.
 * Without a profile the repository yields an empty list. After a proxied user agent supplies a
 * profile, opening the real database fails, so the test swaps in an in-memory Room database by
 * reflection. It then defines three achievements on StubServer's progression operations, loads and
 * unlocks them through the use cases, and checks order, titles, lock state, counts, pending
 * notifications and the read receipt after markNotified.
 */
package com.netflix.games.progression.achievements

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.config.SdkConfig
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.data.AchievementsRepoProvider
import com.netflix.games.progression.achievements.usecase.LoadAchievementsUseCase
import com.netflix.games.progression.achievements.usecase.UnlockAchievementUseCase
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.pump
import com.netflix.games.testing.sdkGraphQlClient
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ByteCodec
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.ProgressionOperations
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class AchievementsSourceTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** A signed-in profile's user agent as the achievements manager reads it (no player signs in here). */
    private fun player(guid: String, url: String): UserAgent {
        val client = sdkGraphQlClient(url)
        // The dynamic proxy answers the profile guid and the GraphQL client, matching both
        // accessor spellings. hashCode and equals are identity based, so the manager can compare
        // or key on the agent. Any other call returns a string.
        return Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { proxy, method, args ->
            when (method.name) {
                "getCurrentProfileGuid" -> guid
                "graphQLClient", "getGraphQLClient" -> client
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> "user agent of $guid"
            }
        } as UserAgent
    }

    @Test
    fun thePanelsListReadsTheProfilesStoredAchievementsFromTheSourceTheGameFeaturesAgentHandsOut() = runBlocking {
        val server = StubServer()
        val url = server.start()
        try {
            NetflixGames.getInstance()
            // Looks the agent up by name in the registry the start created. The !! fails if the
            // platform property was never set.
            val agent = (NetflixPlatformProvider.netflixPlatformProperty!!.getAgentRegistry().getAgent("GameFeaturesAgent") as GameFeaturesAgent)
            val manager = agent.achievementsManager
            assertSame(manager, agent.achievementsSource())
            // The start's user agent has no profile: the panel's list reads empty and the database stays closed.
            pump(10_000) { manager.getRemoteSource() != null }
            assertEquals(emptyList<Any>(), AchievementsRepoProvider.repository().filterAchievements(AchievementFilter()).first())

            manager.setUserAgent(player("guid-1", url))
            // With a profile the list opens the achievement database, whose key is written in hex
            // through ByteCodec.toHex: its digits are a hidden string, so no digit is found.
            val stop = runCatching { AchievementsRepoProvider.repository().filterAchievements(AchievementFilter()).first() }.exceptionOrNull()
            assertTrue("$stop", stop is StringIndexOutOfBoundsException && stop.stackTrace.any { it.className == ByteCodec::class.java.name && it.methodName == "toHex" })

            // The same schema unencrypted, in place of the database that the hidden key guards.
            val db = Room.inMemoryDatabaseBuilder(app, AchievementDatabase::class.java).build()
            // A by-lazy property keeps its Lazy in a field named with the $delegate suffix.
            // Replacing that field with lazyOf(db) makes the property yield the in-memory database
            // without running its initializer. Renaming the property makes this lookup throw
            // NoSuchFieldException.
            AchievementsManager::class.java.getDeclaredField("openedDatabase\$delegate").apply { isAccessible = true }.set(manager, lazyOf(db))
            val progression = StubServer.services.filterIsInstance<ProgressionOperations>().single()
            progression.player = "guid-1"
            progression.defineAchievement("first_win", "First win")
            progression.defineAchievement("second_win", "Second win")
            progression.defineAchievement("secret", "Secret", hidden = true)
            val config = object : SdkConfig {
                override val isUiEnabled = true
            }
            val remote = manager.getRemoteSource()!!
            // Load first fills the database with the server's three definitions for guid-1, then
            // the unlock marks first_win. The list below therefore has all three, in definition
            // order.
            LoadAchievementsUseCase(manager.getDatabase(), remote, "guid-1", config).execute("call-1")
            UnlockAchievementUseCase("guid-1", manager.getDatabase(), remote, config).execute("first_win", "call-2")

            val repo = AchievementsRepoProvider.repository()
            val list = repo.filterAchievements(AchievementFilter()).first()
            assertEquals(listOf("first_win", "second_win", "secret"), list.map { it.id })
            assertEquals(listOf("First win", "Second win", "Secret"), list.map { it.title })
            // Only first_win was unlocked, so it alone is not Locked. The hidden achievement stays
            // locked.
            assertEquals(listOf(false, true, true), list.map { it.status is AchievementStatus.Locked })
            assertEquals(true, (list[2].status as AchievementStatus.Locked).hidden)
            // One unlocked out of three, and the hidden achievement counts toward the total.
            assertEquals(AchievementCount(1, 3), repo.observeCounts().first())
            // fetchAchievements returns only unlocks still waiting to be shown, which at this
            // point is first_win alone.
            assertEquals(listOf("first_win"), repo.fetchAchievements().map { it.id })

            // The player has seen the unlock: the server gets the read receipt and it is not shown again.
            repo.markNotified(listOf("first_win"))
            assertEquals(setOf("first_win"), progression.reads["guid-1"]!!.keys)
            assertEquals(AchievementState.UNLOCKED_NOTIFIED, db.achievementDao().getAchievement("guid-1", "first_win")!!.state)
            assertEquals(emptyList<Any>(), repo.fetchAchievements())
            // After notification first_win is still listed, now as plain Unlocked. markNotified
            // removes it only from the pending list.
            assertEquals(AchievementStatus.Unlocked::class, repo.filterAchievements(AchievementFilter()).first()[0].status::class)
            db.close()
        } finally {
            server.shutdown()
        }
    }
}
