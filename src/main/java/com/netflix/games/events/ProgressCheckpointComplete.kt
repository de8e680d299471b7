package com.netflix.games.events

/**
 * An event that is sent when the player has completed a level
 * or checkpoint in the virtual world
 *
 * @param checkpointNumber The number of the checkpoint in the game
 * @param checkpointName The name of the checkpoint in the game
 * @param checkpointType The type of the checkpoint in the game
 * @param checkpointDesc An optional description of the checkpoint
 */
class ProgressCheckpointComplete(
    val checkpointNumber: Double,
    val checkpointName: String,
    val checkpointType: String,
    val checkpointDesc: String = ""
) : InGameEvent("game.inGame.ProgressCheckpointComplete") {

}
