/*
 * The social switches as the menu settings ask them: the feature itself, its per-screen flags, and
 * the friends flag that gates the friends list and its invitations; all read through SocialUtil.
 */
package com.netflix.games.social

import com.netflix.games.social.ui.SocialFeatureFlags

object SocialFlags {
    fun isSocialEnabled(): Boolean = SocialUtil.isFeatureEnabled()

    fun flags(): SocialFeatureFlags = SocialUtil.getFeatureFlags()

    fun isFriendsEnabled(): Boolean = isSocialEnabled() && flags().friends.enabled

    /** Friend invitations belong to the friends feature. */
    fun isInviteEnabled(): Boolean = isFriendsEnabled()
}
