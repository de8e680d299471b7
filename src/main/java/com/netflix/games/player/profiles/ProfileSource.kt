/*
 * Answers the current profile at once and takes the preferred language that a language change
 * returned, so later current-profile reads carry it.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

interface ProfileSource {
    fun getCurrentProfile(): NetflixResult<CurrentProfile>

    fun setPreferredLanguage(value: String)
}
