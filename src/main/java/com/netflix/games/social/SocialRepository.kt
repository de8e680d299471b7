/*
 * What SocialApiImpl runs each social call on: the lookups and removal answer with a NetflixResult,
 * the three sheets are opened, and game handlers are registered for the real-time events.
 */
package com.netflix.games.social

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile

interface SocialRepository {
    suspend fun getFriendPresence(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>>

    suspend fun getFriends(): NetflixResult<List<Profile>>

    suspend fun getBlocks(): NetflixResult<List<Profile>>

    suspend fun removeFriend(friendId: String): NetflixResult<String>

    fun showSocialModal(playerId: String)

    fun showBlockPlayerModal(playerId: String)

    fun showReportPlayerModal(playerId: String)

    fun registerEventHandler(handler: SocialEventHandler)

    fun unregisterEventHandler(handler: SocialEventHandler)
}
