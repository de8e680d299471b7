/*
 * The settings a game starts the SDK with, as the feature factories take them.
 */
package com.netflix.games.config

class GameConfig(override val isUiEnabled: Boolean = true) : SdkConfig
