/*
 * Checks that the social player DAO on an in-memory Room database stores entries keyed by the pair
 * of profile and ucid. Reads return only the asked profile's rows, and a second insert on the same
 * pair replaces the row instead of adding one.
 */
package com.netflix.games.social.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.social.PresenceStatus
import com.netflix.games.testing.SdkTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(SdkTestRunner::class)
class SocialDatabaseTest {
    /**
     * Only profile, ucid, relationship and handle vary; every other field is fixed, so
     * assertEquals on a read-back entry compares the whole row, evidence list included.
     */
    private fun entry(profile: String, ucid: String, relationship: SocialRelationship, handle: String? = null) = SocialPlayerEntry(
        profile, ucid, handle, null, relationship, SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE,
        PresenceStatus.ONLINE, 42L, "Chess", 7, listOf(SocialEvidence.SAME_ACCOUNT),
    )

    @Test
    fun entriesRoundTripPerProfileAndReplaceOnTheSameKey() = runBlocking {
        // allowMainThreadQueries lets the DAO calls run under runBlocking on the test thread.
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SocialDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = database.socialPlayerDao()
        val friend = entry("me", "friend", SocialRelationship.CONNECTED, "Friend#1")
        dao.insertEntry(friend)
        // This row belongs to profile "other", so its ucid "x" must not show up under "me".
        dao.insertEntry(entry("other", "x", SocialRelationship.BLOCKED))
        dao.insertEntry(entry("me", "invite", SocialRelationship.INCOMING_INVITE))

        assertEquals(friend, dao.getEntry("me", "friend"))
        // Of the three inserted rows, two belong to "me".
        assertEquals(setOf("friend", "invite"), dao.getAllEntries("me").map { it.ucid }.toSet())
        assertNull(dao.getEntry("me", "x"))

        // Same ("me", "friend") key with a changed relationship and a null handle.
        dao.insertEntry(friend.copy(relationship = SocialRelationship.BLOCKED, handle = null))
        assertEquals(SocialRelationship.BLOCKED, dao.getEntry("me", "friend")!!.relationship)
        // The count stays at 2, so the insert replaced the row rather than appending one.
        assertEquals(2, dao.getAllEntries("me").size)
        database.close()
    }
}
