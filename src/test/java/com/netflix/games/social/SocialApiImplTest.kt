package com.netflix.games.social

import android.os.Looper
import com.netflix.games.NetflixResult
import com.netflix.games.NoOpLogger
import com.netflix.games.player.profiles.Profile
import com.netflix.games.testing.SdkTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(SdkTestRunner::class)
class SocialApiImplTest {
    private val removals = mapOf(
        "gone" to NetflixResult.withError<String>(-6109, "friendship not found"),
        "blocked" to NetflixResult.withError<String>(-6103, "blocked"),
        "other" to NetflixResult.withError<String>(-7, "network"),
        "friend" to NetflixResult.withData("friend"),
    )

    private val repository = object : SocialRepository {
        override suspend fun getFriendPresence(playerIds: List<String>) = NetflixResult.withData(emptyMap<String, PresenceInfoResult>())
        override suspend fun getFriends() = NetflixResult.withData(listOf(Profile("friend", "Friend#1")))
        override suspend fun getBlocks() = NetflixResult.withData(emptyList<Profile>())
        override suspend fun removeFriend(friendId: String) = removals.getValue(friendId)
        override fun showSocialModal(playerId: String) = Unit
        override fun showBlockPlayerModal(playerId: String) = Unit
        override fun showReportPlayerModal(playerId: String) = Unit
        override fun registerEventHandler(handler: SocialEventHandler) = Unit
        override fun unregisterEventHandler(handler: SocialEventHandler) = Unit
    }

    private fun <T> await(call: (com.netflix.games.Callback<T>) -> Unit): NetflixResult<T> {
        val results = CopyOnWriteArrayList<Pair<NetflixResult<T>, Boolean>>()
        call { results.add(it to (Looper.myLooper() == Looper.getMainLooper())) }
        val deadline = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("the callback runs on the main thread", results.single().second)
        return results.single().first
    }

    @Test
    fun removeFriendReportsRepositoryCodesAsSdkCodes() {
        val api = SocialApiImpl(repository, NoOpLogger())
        assertEquals(-8004, await<String> { api.removeFriend("gone", it) }.error?.code)
        assertEquals(-8003, await<String> { api.removeFriend("blocked", it) }.error?.code)
        assertEquals(-7, await<String> { api.removeFriend("other", it) }.error?.code)
        assertEquals("friend", await<String> { api.removeFriend("friend", it) }.data)
        assertEquals(listOf(Profile("friend", "Friend#1")), await { api.getFriends(it) }.data)
    }
}
