/*
 * Fans profile-updated events out to a concurrent set of handlers, so adding or removing one
 * during dispatch does not throw; a handler added twice is called once.
 */
package com.netflix.games.player.profiles

internal class ProfileEventDispatcher {
    private val handlers = java.util.concurrent.ConcurrentHashMap.newKeySet<ProfileEventHandler>()

    fun addHandler(handler: ProfileEventHandler) {
        handlers.add(handler)
    }

    fun removeHandler(handler: ProfileEventHandler) {
        handlers.remove(handler)
    }

    fun dispatchProfileUpdated(profile: Profile) {
        handlers.forEach { it.onProfileUpdated(profile) }
    }
}
