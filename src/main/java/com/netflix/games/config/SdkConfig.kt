/*
 * The game's SDK settings that the feature services read: isUiEnabled tells whether the SDK shows
 * its own screens and popups (then it, not the game, reports what the player saw).
 */
package com.netflix.games.config

interface SdkConfig {
    val isUiEnabled: Boolean
}
