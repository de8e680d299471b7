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
     * The getter has no backing field, so each read calls the source again and repeats its config
     * check and reporting.
     */
    override val legacyGamerProfileId: NetflixResult<String>
        get() = source.getLegacyGamerProfileId()

    override val legacyGamerAccessToken: NetflixResult<String>
        get() = source.getLegacyGamerAccessToken()
}
