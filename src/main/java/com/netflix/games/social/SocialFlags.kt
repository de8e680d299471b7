/*
 * The social switches as the game menu reads them: whether social features are on for this game,
 * and the per-feature flags, both as SocialUtil holds them from the game features agent. Friend
 * invitations (the requests the menu counts) ride on the friends flag.
 */
package com.netflix.games.social

import com.netflix.games.social.ui.SocialFeatureFlags

object SocialFlags {
    fun flags(): SocialFeatureFlags = SocialUtil.getFeatureFlags()

    fun isSocialEnabled(): Boolean = SocialUtil.isFeatureEnabled()

    fun isFriendsEnabled(): Boolean = isSocialEnabled() && flags().friends.enabled

    fun isInviteEnabled(): Boolean = isFriendsEnabled()
}
