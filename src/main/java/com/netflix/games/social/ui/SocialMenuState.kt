/*
 * The state of the in-game menu that the social features show in, as the game features agent reads
 * it from the SDK config for the social UI log.
 */
package com.netflix.games.social.ui

data class SocialMenuState(
    val menuEnabled: Boolean = false,
)
