/*
 * Whether the social feature is on for this game, as the menus ask it: the game features agent's
 * social config, read through SocialUtil.
 */
package com.netflix.games.social

object SocialFeature {
    fun isEnabled(): Boolean = SocialUtil.isFeatureEnabled()
}
