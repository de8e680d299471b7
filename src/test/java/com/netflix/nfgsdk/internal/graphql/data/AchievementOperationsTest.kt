/*
 * Runs an achievements unlock mutation and then the achievements query against a StubServer. Two
 * achievements are defined on the server's ProgressionOperations service before any request is
 * sent. The mutation unlocks one of them plus an unknown id, and the query then lists both
 * definitions. The server is shut down in finally whether or not an assertion fails.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.games.testing.send
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockedAchievement
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockedAchievementState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubserver.ProgressionOperations
import stubserver.StubServer

class AchievementOperationsTest {
    @Test
    fun anUnlockedAchievementIsListedAsUnlockedAndAnUnknownOneIsAnError() {
        val server = StubServer()
        val url = server.start()
        try {
            // single() throws unless exactly one ProgressionOperations service is registered.
            StubServer.services.filterIsInstance<ProgressionOperations>().single().apply {
                defineAchievement("first_win", "First win")
                defineAchievement("secret", "Secret", hidden = true)
            }
            // Results come back in the order of the inputs: index 0 answers first_win and index 1
            // answers the unknown id nope.
            val unlock = send(
                url,
                UnlockAchievementsMutation(
                    listOf(AchievementUnlockInput("first_win", "2024-01-01T00:00:00Z"), AchievementUnlockInput("nope", "2024-01-01T00:00:00Z")),
                ),
            ).unlockAchievements
            assertEquals(UnlockedAchievement.type.name, unlock[0].typename)
            assertEquals("first_win", unlock[0].onUnlockedAchievement?.achievementId)
            assertEquals(UnknownAchievementError.type.name, unlock[1].typename)
            assertEquals("nope", unlock[1].onAchievementError?.achievementId)

            val listed = send(url, AchievementsQuery()).achievements.map { it.achievementFragment }
            // The list holds both definitions in the order they were defined, the hidden one
            // included.
            assertEquals(listOf("first_win", "secret"), listed.map { it.achievementId })
            assertEquals(UnlockedAchievementState.type.name, listed[0].unlockStatus.unlockStatusFragment.typename)
            assertEquals("First win", listed[0].details?.achievementDetailsFragment?.name)
            // Only the locked state fills onLocked, so the unlocked first_win has none while the
            // hidden secret reports isHidden.
            assertNull(listed[0].unlockStatus.unlockStatusFragment.onLocked)
            assertEquals(true, listed[1].unlockStatus.unlockStatusFragment.onLocked?.isHidden)
        } finally {
            server.shutdown()
        }
    }
}
