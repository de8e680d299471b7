/*
 * Pairs the currently active profile with the previous one; either may be null.
 */
package com.netflix.android.api.netflixsdk

data class NetflixSdkState(
        @JvmField val currentProfile: NetflixProfile?,
        @JvmField val previousProfile: NetflixProfile?){

    @Deprecated(message = "Replace with currentProfile.", replaceWith = ReplaceWith("currentProfile"), level = DeprecationLevel.WARNING)
    @JvmName("currentProfile")
    fun currentProfile(): NetflixProfile? {
        return currentProfile
    }

    @Deprecated(message = "Replace with previousProfile.", replaceWith = ReplaceWith("previousProfile"), level = DeprecationLevel.WARNING)
    @JvmName("previousProfile")
    fun previousProfile(): NetflixProfile? {
        return previousProfile
    }

    /**
     * Nested profiles print through NetflixProfile.toString, so their access tokens appear only as
     * *** or null.
     */
    override fun toString(): String {
        return "NetflixSdkState(currentProfile=$currentProfile, previousProfile=$previousProfile)"
    }
}
