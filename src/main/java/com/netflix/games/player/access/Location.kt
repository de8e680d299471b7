/*
 * Where the floating Netflix access button sits on the game's screen.
 */
package com.netflix.games.player.access

enum class Location {
    TopRight,
}
