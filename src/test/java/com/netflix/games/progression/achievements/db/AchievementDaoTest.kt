package com.netflix.games.progression.achievements.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.testing.SdkTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** An unlock made offline must survive the next fetch of the server's list until the server has it. */
@RunWith(SdkTestRunner::class)
class AchievementDaoTest {
    private fun entry(name: String, state: AchievementState, unlockedAt: Long? = null) = AchievementEntry(
        "profile-1", name, name, null, null, null, null, unlockedAt, null, null,
        AchievementType.GOAL_BASED, null, 0, state, 0, 0, 0,
    )

    @Test
    fun fetchKeepsPendingLocalUnlocks() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AchievementDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.achievementDao()
        dao.insertAll(entry("first_win", AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY, 42), entry("stale", AchievementState.LOCKED))

        dao.replaceForProfile(
            "profile-1",
            listOf(entry("first_win", AchievementState.LOCKED), entry("level_10", AchievementState.UNLOCKED_NOTIFIED, 7)),
            AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value,
        )

        val stored = dao.getAllForProfile("profile-1").associateBy { it.name }
        assertEquals(setOf("first_win", "level_10"), stored.keys)
        assertEquals(AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY, stored.getValue("first_win").state)
        assertEquals(42L, stored.getValue("first_win").unlockTimestamp)
        assertEquals(AchievementState.UNLOCKED_NOTIFIED, stored.getValue("level_10").state)
        db.close()
    }
}
