package com.netflix.games.events

/**
 * An event that is sent whenever a user completes a
 * step in a tutorial or introduction
 *
 * @param stepNumber The number of the step
 * @param stepName The human readable name of the step
 * @param stepDesc An optional string describing the step
 */
class FirstTimeUserExperienceStepComplete(
    val stepNumber: Double,
    val stepName: String,
    val stepDesc: String = ""
) : InGameEvent(
    "game.inGame.FTUEStepComplete"
) {

}
