/*
 * Extends CurrentProfile with the legacy ID and token by delegating each property read to a
 * LegacyProfileSource.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * Represents the current user's profile.
 */
internal class LegacyCurrentProfile(
    ucid: String,
    fullHandle: String?,
    preferredLanguage: String?,
    private val source: LegacyProfileSource,
) : CurrentProfile(ucid, fullHandle, preferredLanguage) {

    /**
     * Nothing is cached, so each call asks the source again and repeats its config check and
     * reporting.
     */
    override fun getLegacyGamerProfileId(): NetflixResult<String> = source.getLegacyGamerProfileId()

    override fun getLegacyGamerAccessToken(): NetflixResult<String> = source.getLegacyGamerAccessToken()
}
