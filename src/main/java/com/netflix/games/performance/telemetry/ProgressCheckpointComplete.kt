/*
 * Defines a checkpoint-completion event with a fixed event name; the description defaults to
 * empty.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.events.InGameEvent

class ProgressCheckpointComplete(
  val checkpointNumber: Double,
  val checkpointName: String,
  val checkpointType: String,
  val checkpointDesc: String = ""
) : InGameEvent("game.inGame.ProgressCheckpointComplete")
