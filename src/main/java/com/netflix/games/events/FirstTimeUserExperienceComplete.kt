package com.netflix.games.events

/**
 * An event that is sent when the games first time
 * user experience has completed.
 */
class FirstTimeUserExperienceComplete : InGameEvent(
    "game.inGame.FTUEComplete"
) {

}
