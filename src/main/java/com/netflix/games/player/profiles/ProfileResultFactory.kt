/*
 * Builds the per-id entries of a getProfiles answer: a found profile, or the error code of an id
 * that has none.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Error

object ProfileResultFactory {
    fun success(profile: Profile): ProfileResult = ProfileResult(profile, null)

    fun error(code: Int): ProfileResult = ProfileResult(null, Error(code))
}
