/*
 * Checks how SocialEventHandlerManager handles social events when only the friends feature flag is
 * on. A recording handler is registered, one friend, presence and block event are each sent, the
 * handler is unregistered, and a friend removal follows. The assertions cover both what the
 * handler heard and what ended up in the shared SocialStore.
 */
package com.netflix.games.social.ui.core

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialEventSettings
import com.netflix.games.social.store.SocialStore
import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.testing.SdkTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(SdkTestRunner::class)
class SocialEventHandlerManagerTest {
    /**
     * Each callback is logged as text, so one list comparison checks both order and content.
     */
    private val events = mutableListOf<String>()
    private val handler = object : SocialEventHandler {
        override fun onFriendAdded(friend: Profile) { events.add("added ${friend.playerId}") }
        override fun onFriendRemoved(friend: Profile) { events.add("removed ${friend.playerId}") }
        override fun onPresenceUpdated(presenceInfo: PresenceInfo) { events.add("presence ${presenceInfo.playerId}") }
    }

    @Test
    fun eventsReachRegisteredHandlersOnlyWhileTheirFeatureIsOn() {
        val store = SocialStore()
        // Only the friends flag is given; the block event at 152 is expected neither to reach the
        // handler nor to fill store.blocks.
        val manager = SocialEventHandlerManager(store, SocialEventSettings(SocialFeatureFlags(friends = FeatureFlag(true))))
        manager.register(handler)
        manager.onFriendAdded(Profile("p2", "Two#2"))
        manager.onPresenceUpdated(PresenceInfo("p2", PresenceStatus.ONLINE, null))
        manager.onBlockAdded(Profile("p3", null))
        manager.unregister(handler)
        // Sent after unregister, so it must not appear in events.
        manager.onFriendRemoved(Profile("p2", "Two#2"))

        assertEquals(listOf("added p2", "presence p2"), events)
        // Empty after an add then a remove, so the store applied the removal even with no handler
        // registered.
        assertEquals(emptySet<String>(), store.friends)
        assertEquals(emptySet<String>(), store.blocks)
        assertEquals(PresenceStatus.ONLINE, store.presence["p2"])
    }
}
