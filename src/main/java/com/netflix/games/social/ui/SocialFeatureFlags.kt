/*
 * Groups four on/off switches, one FeatureFlag each, for blocking, friends, reporting and
 * settings; the menu reads the settings switch as online presence (its online visibility entry)
 * and the blocking switch as the blocked-players list.
 */
package com.netflix.games.social.ui

/**
 * Feature flags for social
 */
data class SocialFeatureFlags(
    val blocking: FeatureFlag = FeatureFlag(false),
    val friends: FeatureFlag = FeatureFlag(false),
    val reporting: FeatureFlag = FeatureFlag(false),
    val settings: FeatureFlag = FeatureFlag(false),
) {
    val socialPresence: FeatureFlag get() = settings
    val socialBlockedPlayers: FeatureFlag get() = blocking

    /**
     * default() is the opposite of the constructor defaults: SocialFeatureFlags() has all four
     * disabled, while default() has all four enabled.
     */
    companion object {
        /**
         * Flags with every feature enabled
         */
        fun default(): SocialFeatureFlags = SocialFeatureFlags(
            FeatureFlag(true),
            FeatureFlag(true),
            FeatureFlag(true),
            FeatureFlag(true),
        )
    }
}
