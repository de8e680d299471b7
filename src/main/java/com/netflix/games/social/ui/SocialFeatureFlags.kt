/*
 * Groups six on/off switches, one FeatureFlag each, for blocking, friends, reporting, settings,
 * online presence and the blocked-players list.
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
    val socialPresence: FeatureFlag = FeatureFlag(false),
    val socialBlockedPlayers: FeatureFlag = FeatureFlag(false),
) {
    /**
     * default() is the opposite of the constructor defaults: SocialFeatureFlags() has all six
     * disabled, while default() has all six enabled.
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
            FeatureFlag(true),
            FeatureFlag(true),
        )
    }
}
