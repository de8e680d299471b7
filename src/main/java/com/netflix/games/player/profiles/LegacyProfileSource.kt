/*
 * Supplies the current profile's legacy gamer profile id and access token.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

internal interface LegacyProfileSource {
    fun getLegacyGamerProfileId(): NetflixResult<String>

    fun getLegacyGamerAccessToken(): NetflixResult<String>
}
