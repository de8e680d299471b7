package com.netflix.games.events

/**
 * An event that is sent when the games first time
 * user experience has started.
 */
class FirstTimeUserExperienceStart : InGameEvent(
    "game.inGame.FTUEStart"
) {

}
