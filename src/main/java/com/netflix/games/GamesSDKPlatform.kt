/*
 * The kind of game host the SDK runs in: a native Android game, a Unity game or a C game.
 */
package com.netflix.games

enum class GamesSDKPlatform {
    ANDROID,
    UNITY,
    C,
}
