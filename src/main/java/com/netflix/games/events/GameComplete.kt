package com.netflix.games.events

/**
 * Sent when the game has completed
 */
class GameComplete : InGameEvent(
    "game.inGame.GameComplete"
) {

}
