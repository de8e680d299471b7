package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * A player profile
 *
 * Instances of this class represent the current player profile.
 */
abstract class CurrentProfile(id: String, handle: String?, val preferredLanguage: String?) : Profile(id, handle) {

    /**
     * Equality comes from Profile, so preferredLanguage has no effect on equals or hashCode.
     */
    abstract fun getLegacyGamerProfileId(): NetflixResult<String>
    abstract fun getLegacyGamerAccessToken(): NetflixResult<String>
}
