/*
 * Profile lookups, preferred-language changes and profile event handlers behind ProfilesClientImpl.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * In ProfileRepositoryImpl, a set or reset that fails for want of network (-7) is queued and still
 * succeeds, and a set answers with the language asked for; handlers hear of a change only on
 * success.
 */
interface ProfileRepository {
    suspend fun getProfiles(profileIds: Set<String>): NetflixResult<Map<String, ProfileResult>>

    suspend fun setPreferredLanguage(language: String): NetflixResult<String>

    suspend fun resetPreferredLanguage(): NetflixResult<String>

    fun registerEventHandler(handler: ProfileEventHandler)

    fun unregisterEventHandler(handler: ProfileEventHandler)
}
