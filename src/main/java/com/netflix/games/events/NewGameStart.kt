package com.netflix.games.events

/**
 * Sent at the start of a new game
 */
class NewGameStart : InGameEvent(
    "game.inGame.NewGameStart"
) {

}
