/*
 * Records that the social repository has been set up from the platform's agents: SocialRepoFactory
 * sets it once all the agents it needs are there.
 */
package com.netflix.games.social.core

object SocialInitializer {
    @Volatile
    var isSet: Boolean = false
        private set

    fun set() {
        isSet = true
    }
}
