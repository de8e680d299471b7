/*
 * Exercises the unlock use case against an in-memory achievement database and StubServer's
 * progression operations, reached through ComposerGraphQLClient. With the server offline, an
 * unlock fails with ERROR_NETWORK but is stored as OFFLINE_UNLOCKED_NOTIFY_USER with one retry
 * counted. The next online unlock sends both ids and moves the kept row to UNLOCKED_NOTIFY_USER.
 * An id the server never defined returns ERROR_UNKNOWN_ACHIEVEMENT and leaves no row.
 */
package com.netflix.games.progression.achievements

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.config.SdkConfig
import com.netflix.games.progression.ComposerGraphQLClient
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.remote.AchievementsRemoteSource
import com.netflix.games.progression.achievements.usecase.LoadAchievementsUseCase
import com.netflix.games.progression.achievements.usecase.UnlockAchievementUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.ProgressionOperations
import stubserver.StubServer

@RunWith(com.netflix.games.testing.SdkTestRunner::class)
class UnlockOfflineRetryTest {
    @Test
    fun anOfflineUnlockIsKeptListedAndSentWithTheNextUnlockAndAnUnknownOneIsDropped() = runBlocking {
        val server = StubServer()
        val url = server.start()
        // Built before the try, so the finally can close it along with stopping the server.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AchievementDatabase::class.java).build()
        try {
            val progression = StubServer.services.filterIsInstance<ProgressionOperations>().single()
            progression.player = "guid-1"
            progression.defineAchievement("first_win", "First win")
            progression.defineAchievement("second_win", "Second win")
            // No SDK start and no user agent are involved. The remote source talks straight to the
            // server, whose current player is set to guid-1 above.
            val remote = AchievementsRemoteSource(ComposerGraphQLClient(url))
            val config = object : SdkConfig {
                override val isUiEnabled = true
            }
            val unlock = UnlockAchievementUseCase("guid-1", db, remote, config)
            val list = LoadAchievementsUseCase(db, remote, "guid-1", config)
            val dao = db.achievementDao()

            server.offline = true
            assertEquals(Status.ERROR_NETWORK, unlock.execute("first_win", "call-1").status)
            assertEquals(AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER, dao.getAchievement("guid-1", "first_win")!!.state)
            // The stored row keeps the unlock retry that the failed send counted.
            assertEquals(1, dao.getAchievement("guid-1", "first_win")!!.unlockRetryCount)
            assertNull(progression.unlocks["guid-1"])
            // Offline, the list is the stored one: the kept unlock shows as unlocked.
            assertEquals(listOf(Achievement("first_win", false)), list.execute("call-l1").achievements)

            server.offline = false
            // The first online unlock after the outage also carries the kept first_win, so both
            // ids reach the server through this one call.
            assertEquals(Status.OK, unlock.execute("second_win", "call-2").status)
            assertEquals(setOf("first_win", "second_win"), progression.unlocks["guid-1"]!!.keys)
            assertEquals(AchievementState.UNLOCKED_NOTIFY_USER, dao.getAchievement("guid-1", "first_win")!!.state)
            assertEquals(listOf(Achievement("first_win", false), Achievement("second_win", false)), list.execute("call-l2").achievements)

            // No row is written for an id the server does not know. In the offline case, by
            // contrast, the row is kept for a later send.
            assertEquals(Status.ERROR_UNKNOWN_ACHIEVEMENT, unlock.execute("nope", "call-3").status)
            assertNull(dao.getAchievement("guid-1", "nope"))
        } finally {
            db.close()
            server.shutdown()
        }
    }
}
