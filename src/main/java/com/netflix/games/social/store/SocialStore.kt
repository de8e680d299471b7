/*
 * The current profile's social state as the real-time events leave it: its friends, the players
 * it blocked and the last presence of each player.
 */
package com.netflix.games.social.store

import com.netflix.games.social.PresenceStatus
import java.util.concurrent.ConcurrentHashMap

class SocialStore {
    val friends: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val blocks: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val presence: MutableMap<String, PresenceStatus> = ConcurrentHashMap()

    fun addFriend(playerId: String) {
        friends.add(playerId)
    }

    fun removeFriend(playerId: String) {
        friends.remove(playerId)
    }

    fun updatePresence(playerId: String, status: PresenceStatus) {
        presence[playerId] = status
    }

    fun addBlock(playerId: String) {
        blocks.add(playerId)
    }

    fun removeBlock(playerId: String) {
        blocks.remove(playerId)
    }
}
