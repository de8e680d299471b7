/*
 * Which real-time social events reach the game's handlers: friend and presence events while the
 * social UI's friends feature is on, block events while its blocking feature is on.
 */
package com.netflix.games.social

import com.netflix.games.social.ui.SocialFeatureFlags

class SocialEventSettings(private val featureFlags: SocialFeatureFlags) {
    fun isFriendEventsEnabled(): Boolean = featureFlags.friends.enabled

    fun isBlockEventsEnabled(): Boolean = featureFlags.blocking.enabled
}
